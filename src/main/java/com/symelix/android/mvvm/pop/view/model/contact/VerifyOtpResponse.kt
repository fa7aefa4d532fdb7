/*
 * Wraps an OTP verification reply from the JSON key "data" as the outer layer above VerifyOtpData
 * and StatusWrapper. The whole reply passes through a Parcel as nested flag-prefixed blocks.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyOtpResponse(
    @SerializedName("data")
    val verifyOtpData: VerifyOtpData?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (verifyOtpData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyOtpData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpResponse {
            // With a non-null payload, the Parcel holds 1, then VerifyOtpData's own flag, then the
            // status fields, while a null payload leaves just 0.
            return VerifyOtpResponse(
                if (parcel.readInt() == 0) null else VerifyOtpData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
