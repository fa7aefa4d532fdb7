/*
 * Wraps a guest-registration response made of a status and a data payload, both nullable, and
 * Parcels each one as a presence int followed by that object's own Parcel data when it is present.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class TahGuestRegistration(
    @SerializedName("status")
    val status: ApiErrorResponse?,
    @SerializedName("data")
    val data: TahGuestDataModel?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            ApiErrorResponse.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            TahGuestDataModel(parcel)
        }
    ) {
    }

    /**
     * A response with no status but a data block writes 0, then 1, then the data fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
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

    companion object CREATOR : Parcelable.Creator<TahGuestRegistration> {
        override fun createFromParcel(parcel: Parcel): TahGuestRegistration {
            return TahGuestRegistration(parcel)
        }

        override fun newArray(size: Int): Array<TahGuestRegistration?> {
            return arrayOfNulls(size)
        }
    }
}
