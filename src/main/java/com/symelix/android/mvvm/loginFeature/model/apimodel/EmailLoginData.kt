/*
 * Carries the text of the email login sheet: title, subtitle, hint, error messages and button
 * label, as Gson maps them from JSON. For parceling, writeToParcel writes the seven nullable
 * strings in declaration order, and the Parcel constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Each property's name can differ from its JSON key. For example, loginEmptyError is filled from
 * "login_email_empty", so renaming a property never changes the key it reads.
 */
data class EmailLoginData(
    @SerializedName("login_sheet_title")
    var loginSheetTitle: String?,
    @SerializedName("login_sheet_subtitle")
    var loginSheetSubtitle: String?,
    @SerializedName("login_email_hint")
    var loginEmailHint: String?,
    @SerializedName("login_invalid_email")
    var loginInvalidEmail: String?,
    @SerializedName("login_email_error")
    var loginEmailError: String?,
    @SerializedName("login_continue_button")
    var loginContinueButton: String?,
    @SerializedName("login_email_empty")
    var loginEmptyError: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must stay aligned with the Parcel constructor's argument order, because the
     * strings carry no tags and a swap would silently exchange two messages.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(loginSheetTitle)
            writeString(loginSheetSubtitle)
            writeString(loginEmailHint)
            writeString(loginInvalidEmail)
            writeString(loginEmailError)
            writeString(loginContinueButton)
            writeString(loginEmptyError)
        }
    }

    /**
     * Returns 0 because no file descriptors are parceled.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmailLoginData> {
        override fun createFromParcel(parcel: Parcel): EmailLoginData {
            return EmailLoginData(parcel)
        }

        override fun newArray(size: Int): Array<EmailLoginData?> {
            return arrayOfNulls(size)
        }
    }
}
