/*
 * Carries the text for the login screen and its error messages, each an optional string that Gson
 * reads from the annotated keys. It is parcelled as eleven strings in a fixed order. writeToParcel
 * writes them in declaration order, and the Parcel constructor passes its reads by position to the
 * primary constructor. Adding, removing or reordering a field must change both places together, or
 * values land in the wrong properties.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("login_screen_content1")
    val loginScreenContent1: String?,
    @SerializedName("login_screen_subtitle")
    val loginScreenSubtitle: String?,
    @SerializedName("login_screen_content2")
    val loginScreenContent2: String?,
    @SerializedName("login_screen_bottom_content")
    val loginScreenBottomContent: String?,
    @SerializedName("login_screen_title")
    val loginScreenTitle: String?,
    @SerializedName("login_screen_btn")
    val loginScreenBtn: String?,
    @SerializedName("checkout_screen_title")
    val checkoutScreenTitle: String?,
    @SerializedName("login_screen_hint")
    val loginScreenHint: String?,
    @SerializedName("login_error_empty")
    val loginEmtpyEror: String?,
    @SerializedName("login_error_email")
    val loginErrorEmail: String?,
    @SerializedName("login_error_mobile")
    val loginErrorMobile: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(parcel: Parcel) = LoginData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LoginData>(size)
        }
    }

    /**
     * Each readString fills the next constructor parameter, so these reads must keep the property
     * order. A null written by writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginScreenContent1)
        parcel.writeString(loginScreenSubtitle)
        parcel.writeString(loginScreenContent2)
        parcel.writeString(loginScreenBottomContent)
        parcel.writeString(loginScreenTitle)
        parcel.writeString(loginScreenBtn)
        parcel.writeString(checkoutScreenTitle)
        parcel.writeString(loginScreenHint)
        // loginEmtpyEror holds the login_error_empty text and is the ninth string, matching the
        // ninth read.
        parcel.writeString(loginEmtpyEror)
        parcel.writeString(loginErrorEmail)
        parcel.writeString(loginErrorMobile)
    }

    override fun describeContents() = 0
}
