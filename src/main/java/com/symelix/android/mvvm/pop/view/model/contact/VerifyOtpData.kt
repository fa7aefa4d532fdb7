/*
 * Holds the StatusWrapper that Gson reads from the "verifyOtp" key and serves as the data block of
 * VerifyOtpResponse, which writes and reads it inline in its own Parcel.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.google.gson.annotations.SerializedName

data class VerifyOtpData(
    @SerializedName("verifyOtp")
    val verifyOtpInfo: StatusWrapper?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 marks a missing status, and a 1 precedes the status's own fields, which is
        // the form createFromParcel expects.
        if (verifyOtpInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyOtpInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpData> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpData {
            return VerifyOtpData(
                if (parcel.readInt() == 0) null else StatusWrapper.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpData?> {
            return arrayOfNulls(size)
        }
    }
}
