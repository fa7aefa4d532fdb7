/*
 * Holds seven nullable texts that Gson maps from snake_case keys: titles, subtitles, a hint and
 * button labels under the email_ and otp_ prefixes. It packs them into a Parcel by position only,
 * with no tags, so the seven strings must be written and read in the same order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FbEmailData(
    @SerializedName("email_title")
    val emailTitle: String?,
    @SerializedName("email_subtitle")
    val emailSubtitle: String?,
    @SerializedName("email_hint")
    val emailHint: String?,
    @SerializedName("email_btn")
    val emailBtn: String?,
    @SerializedName("otp_title")
    val otpTitle: String?,
    @SerializedName("otp_subtitle")
    val otpSubtitle: String?,
    @SerializedName("otp_btn")
    val otpBtn: String?,
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This write order is the parcel layout, so swapping two lines swaps those values on the
     * reading side unless createFromParcel changes too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailTitle)
        dest.writeString(emailSubtitle)
        dest.writeString(emailHint)
        dest.writeString(emailBtn)
        dest.writeString(otpTitle)
        dest.writeString(otpSubtitle)
        dest.writeString(otpBtn)
    }

    companion object CREATOR : Parcelable.Creator<FbEmailData> {
        override fun createFromParcel(parcel: Parcel): FbEmailData {
            // Reads by position in constructor order, matching the seven writes one for one.
            return FbEmailData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FbEmailData?> {
            return arrayOfNulls(size)
        }
    }
}
