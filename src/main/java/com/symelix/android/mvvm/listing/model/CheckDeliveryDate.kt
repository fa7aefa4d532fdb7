/*
 * Holds delivery-date entries and a status, and writes both to a Parcel. The dates come first as a
 * count followed by one entry per date, and the status follows. The constructor rebuilds the list
 * by reading that count and the per-entry flags before handing the remaining bytes to Status's
 * creator.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckDeliveryDate(
    @SerializedName("dates")
    var dates: ArrayList<DateItem>,
    @SerializedName("status")
    private var status: Status
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // Each entry starts with a flag int. A 0 adds a null slot; any other value makes
            // DateItem's creator read the fields that follow.
            val list = mutableListOf<DateItem?>()
            val count = it.readInt()
            for (i in 0 until count) {
                list.add(if(it.readInt() != 0) {DateItem.CREATOR.createFromParcel(it)} else null)
            }
            list
        } as ArrayList<DateItem>,
        Status.CREATOR.createFromParcel(parcel)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For two dates, the stream is 2, then 1 and the first DateItem, then 1 and the second
        // DateItem, and finally the Status bytes.
        parcel.writeInt(dates.size)
        dates.forEach {
            if(it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // Status is written last, so the constructor reads it only after all date entries have
        // been consumed.
        status.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckDeliveryDate> {
        override fun createFromParcel(parcel: Parcel): CheckDeliveryDate {
            return CheckDeliveryDate(parcel)
        }

        override fun newArray(size: Int): Array<CheckDeliveryDate?> {
            return arrayOfNulls(size)
        }
    }
}
