/*
 * Holds one filter with its optional subfilter list, name, type, selected count and selected flag,
 * and writes it to a Parcel. The list is written first as a presence flag and a size, followed by
 * each SubfiltersItem in its own format. The constructor reads the list back through
 * SubfiltersItem's creator before reading the remaining scalar fields in the written order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class FiltersItem(
    val subfilters: List<SubfiltersItem>?,
    val name: String,
    private val filterType: String,
    val selected_count: Int,
    var selected: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // A leading 0 means the list was null. Otherwise the size follows, and each subfilter
            // is read with no per-item flag.
            if(it.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<SubfiltersItem>()
                val size = it.readInt()
                for (i in 0 until size) {
                    list.add(SubfiltersItem.createFromParcel(it))
                }
                ArrayList(list)
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(subfilters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list is written as 1, 0 and reads back as an empty ArrayList, not null.
            parcel.writeInt(subfilters.size)
            // The items carry no null flag, so every element must be non-null to be written.
            subfilters.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(name)
        parcel.writeString(filterType)
        parcel.writeInt(selected_count)
        // The selected flag is written as 1 or 0, and the constructor reads any non-zero value as
        // true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FiltersItem> {
        override fun createFromParcel(parcel: Parcel): FiltersItem {
            return FiltersItem(parcel)
        }

        override fun newArray(size: Int): Array<FiltersItem?> {
            return arrayOfNulls(size)
        }
    }
}
