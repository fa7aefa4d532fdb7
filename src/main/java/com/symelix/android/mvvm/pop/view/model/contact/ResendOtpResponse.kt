/*
 * Holds a resend-OTP reply as Gson parses it, with an optional ResendOtpResponseData under the
 * JSON key "data". It travels through a Parcel as a presence flag followed by the nested object's
 * fields.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResendOtpResponse(
    @SerializedName("data")
    val data: ResendOtpResponseData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResendOtpResponse> {
        override fun createFromParcel(parcel: Parcel): ResendOtpResponse {
            // The flag is read first. A 0 yields null and reads nothing more, while any other
            // value hands the following bytes to the nested creator.
            return ResendOtpResponse(
                if (parcel.readInt() == 0) null else ResendOtpResponseData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResendOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
