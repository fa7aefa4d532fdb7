/*
 * Carries the text of the email OTP sheet: title, subtitle, resend and verify labels, two error
 * messages and a change-email label, as Gson maps them from JSON. writeToParcel writes the seven
 * nullable strings in declaration order, and the Parcel constructor reads them back identically.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys. For example, otpEmptyError comes from
 * "email_otp_empty" and otpValidError from "email_otp_valid".
 */
data class EmailOtpData(
    @SerializedName("otp_sheet_title")
    var otpSheetTitle: String?,
    @SerializedName("otp_sheet_subtitle")
    var otpSheetSubtitle: String?,
    @SerializedName("otp_resend_button")
    var otpResendButton: String?,
    @SerializedName("otp_verify_button")
    var otpVerifyButton: String?,
    @SerializedName("email_otp_empty")
    var otpEmptyError: String?,
    @SerializedName("email_otp_valid")
    var otpValidError: String?,
    @SerializedName("change_email")
    var changeEmail: String?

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
     * The strings are positional, so this order must match the constructor's reads. Otherwise the
     * sheet would show, for instance, the resend label where the verify label belongs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(otpSheetTitle)
            writeString(otpSheetSubtitle)
            writeString(otpResendButton)
            writeString(otpVerifyButton)
            writeString(otpEmptyError)
            writeString(otpValidError)
            writeString(changeEmail)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel builds a new instance through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<EmailOtpData> {
        override fun createFromParcel(parcel: Parcel): EmailOtpData {
            return EmailOtpData(parcel)
        }

        override fun newArray(size: Int): Array<EmailOtpData?> {
            return arrayOfNulls(size)
        }
    }
}
