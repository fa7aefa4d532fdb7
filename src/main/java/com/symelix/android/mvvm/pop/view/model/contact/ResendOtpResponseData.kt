/*
 * Holds the StatusWrapper that Gson reads from the "resendOtp" key and is nested inside
 * ResendOtpResponse. That parent calls writeToParcel and CREATOR directly, so this object's bytes
 * sit inline in the parent's Parcel.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.google.gson.annotations.SerializedName

data class ResendOtpResponseData(
    @SerializedName("resendOtp")
    val resendOtp: StatusWrapper?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int written here is the flag that createFromParcel reads back, and the two must stay
        // in step or every later field in the Parcel is misread.
        if (resendOtp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resendOtp.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResendOtpResponseData> {
        override fun createFromParcel(parcel: Parcel): ResendOtpResponseData {
            return ResendOtpResponseData(
                if (parcel.readInt() == 0) null else StatusWrapper.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResendOtpResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
