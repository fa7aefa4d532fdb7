/*
 * Holds a boolean code and a message and parcels them as an int, 1 for true and 0 for false,
 * followed by the message string.
 */
package com.symelix.android.mvvm.productscanner.model.segmentationmodel

import android.os.Parcel
import android.os.Parcelable

data class Status constructor(
    val code: Boolean,
    val message: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (code) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            // Any nonzero int reads back as true; the !! holds for parcels written by
            // writeToParcel, since message is never null there.
            return Status(
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
