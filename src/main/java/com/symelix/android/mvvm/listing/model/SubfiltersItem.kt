/*
 * Parcelable sub-filter entry whose parcel constructor mirrors writeToParcel field by field in one
 * fixed order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Because selected and clicked are var properties of the primary constructor, flipping them
 * changes equals and hashCode, so an item stored in a hash-based set or map may not be found
 * afterwards.
 */
data class SubfiltersItem(
    private val colour: String,
    val key: Int,
    private val count: Int,
    val name: String,
    val displayName: String,
    val thumbnail: String?,
    var selected: Boolean,
    var clicked: Boolean,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubfiltersItem> {
        override fun createFromParcel(parcel: Parcel): SubfiltersItem {
            return SubfiltersItem(parcel)
        }

        override fun newArray(size: Int): Array<SubfiltersItem?> {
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.colour)
        out.writeInt(this.key)
        out.writeInt(this.count)
        out.writeString(this.name)
        out.writeString(this.displayName)
        out.writeString(this.thumbnail)
        // Flags go as 1 or 0; colour, name and displayName must be non-null since the reader
        // applies !!, while thumbnail may be null.
        out.writeInt(if (this.selected) 1 else 0)
        out.writeInt(if (this.clicked) 1 else 0)
    }
}
