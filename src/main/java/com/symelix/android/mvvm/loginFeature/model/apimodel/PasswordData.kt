/*
 * Carries the password screen's labels, hints and empty-password error text, which Gson parses
 * from the serialized names, and passes them between components as a Parcelable. writeToParcel
 * writes the eight strings in declaration order, and Creator reads them back by position, so both
 * lists must keep the same order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PasswordData(

    @SerializedName("title")
    var title: String?,

    @SerializedName("pwd_hint")
    var pwdHint: String?,

    @SerializedName("login_btn")
    var loginBtn: String?,

    @SerializedName("forgot_pwd")
    var forgotPwd: String?,

    @SerializedName("mobile_otp_btn")
    var mobileOtpBtn: String?,

    @SerializedName("mail_otp_btn")
    var mailOtpBtn: String?,

    @SerializedName("password_btn")
    var passwordBtn: String?,

    @SerializedName("password_error_empty")
    var passwordErrorEmpty: String?

) : Parcelable {
    companion object {
        /**
         * The platform finds this by the required static name CREATOR.
         */
        @JvmField val CREATOR: Parcelable.Creator<PasswordData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(pwdHint)
        out.writeString(loginBtn)
        out.writeString(forgotPwd)
        out.writeString(mobileOtpBtn)
        out.writeString(mailOtpBtn)
        out.writeString(passwordBtn)
        out.writeString(passwordErrorEmpty)
    }

    class Creator : Parcelable.Creator<PasswordData> {
        /**
         * Reads exactly eight strings, and a mismatch with the eight written would shift every
         * later field into the wrong property.
         */
        override fun createFromParcel(parcel: Parcel) = PasswordData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PasswordData>(size)
    }
}
