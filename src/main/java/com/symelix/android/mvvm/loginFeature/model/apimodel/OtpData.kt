/*
 * Holds the OTP screen's text strings, which Gson fills from the serialized JSON names, and makes
 * them Parcelable so they can be passed in a Bundle or Intent. writeToParcel writes all thirteen
 * fields as strings in constructor order. Creator.createFromParcel reads them back in that same
 * order by position, so adding, removing or reordering a property means changing both places
 * together. Any field may be null, because Parcel's string write and read keep null as null.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OtpData(

    @SerializedName("title_enter_otp")
    var enterOtpTitle: String?,

    @SerializedName("send_otp_title")
    var sendOtpTitle: String?,

    @SerializedName("send_otp_subtitle")
    var sendOtpSubtitle: String?,

    @SerializedName("send_otp_btn")
    var sendOtpBtn: String?,

    @SerializedName("verify_btn")
    var verifyBtn: String?,

    @SerializedName("isd_code_hint")
    private var isdCodeHint: String?,

    @SerializedName("mobile_hint")
    var mobileHint: String?,

    @SerializedName("resend_btn_content")
    var labelResendIn: String?,

    @SerializedName("label_resend_in")
    private var resendBtnContent: String?,

    @SerializedName("verify_otp_content")
    var verifyOtpContent: String?,

    @SerializedName("change_mobile")
    var changeMobile: String?,

    @SerializedName("login_btn")
    var loginBtn: String?,

    @SerializedName("mobile_diff_error")
    private var mobileDifferentError: String?

) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OtpData> = Creator()
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(enterOtpTitle)
        out.writeString(sendOtpTitle)
        out.writeString(sendOtpSubtitle)
        out.writeString(sendOtpBtn)
        out.writeString(verifyBtn)
        out.writeString(isdCodeHint)
        out.writeString(mobileHint)
        // Fields are parcelled by property position, not by JSON key, so each value comes back in
        // the property it was written from.
        out.writeString(labelResendIn)
        out.writeString(resendBtnContent)
        out.writeString(verifyOtpContent)
        out.writeString(changeMobile)
        out.writeString(loginBtn)
        out.writeString(mobileDifferentError)
    }

    class Creator : Parcelable.Creator<OtpData> {
        /**
         * Each readString fills the constructor parameter at the same position as its matching
         * writeString, so the fifth value read becomes verifyBtn.
         */
        override fun createFromParcel(parcel: Parcel) = OtpData(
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
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Returns an all-null array for the platform to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int) = arrayOfNulls<OtpData>(size)
    }
}
