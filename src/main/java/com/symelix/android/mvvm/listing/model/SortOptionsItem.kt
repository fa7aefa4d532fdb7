/*
 * Parcelable sort option holding a display name, a key and whether it is selected; the parcel
 * constructor reads back exactly what writeToParcel writes, in the same order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class SortOptionsItem(
    val name: String = "", val key: String = "", val selected: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SortOptionsItem> {
        override fun createFromParcel(parcel: Parcel): SortOptionsItem {
            return SortOptionsItem(parcel)
        }

        override fun newArray(size: Int): Array<SortOptionsItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constructor to use when re-constructing object from a parcel
     *
     * @param parcel a parcel from which to read this object
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the parcel constructor; selected travels as 1 or 0 and any nonzero int
     * reads back as true, and both strings are non-null here, which the reader's !! relies on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.key)
        out.writeInt(if (this.selected) 1 else 0)
    }
}
