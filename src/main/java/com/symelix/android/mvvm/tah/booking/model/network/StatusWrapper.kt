/*
 * Wraps the single non-null Status found under the JSON key status and parcels it by delegating
 * entirely to Status. It adds no marker or header of its own, so its parcel record is exactly a
 * Status record.
 */
package com.symelix.android.mvvm.tah.booking.model.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class StatusWrapper(
    @SerializedName("status")
    val status: Status,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StatusWrapper) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "StatusWrapper(status=$status)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        status.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<StatusWrapper> {
        /**
         * Reads a Status record directly, matching writeToParcel, which writes no presence marker
         * because status is never null.
         */
        override fun createFromParcel(parcel: Parcel): StatusWrapper {
            return StatusWrapper(
                Status.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StatusWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
