/*
 * Holds two nullable initial counts from the response and passes them through a Parcel. Each count
 * is written as a presence flag (0 for null, 1 otherwise) followed by the value when present, and
 * Creator reads them in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Initials(
    @SerializedName("first_initial_count") var firstInitialCount : Int?,
    @SerializedName("last_initial_count") var lastInitialCount : Int?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (firstInitialCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(firstInitialCount!!)
        }
        if (lastInitialCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastInitialCount!!)
        }
    }
    class Creator : Parcelable.Creator<Initials> {

        override fun createFromParcel(parcel: Parcel): Initials {
            // The flag is read first, and only when it is non-zero is the next int taken as the
            // count, so null and 0 stay distinct.
            return Initials(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Initials?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Initials> = Creator()
    }
}
