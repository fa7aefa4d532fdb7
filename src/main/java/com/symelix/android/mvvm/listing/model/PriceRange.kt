/*
 * An integer min and max pair, both defaulting to 0, made Parcelable by writing min and then max
 * as ints and reading them back in that order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class PriceRange(
    val min: Int = 0,
	val max: Int = 0
) : Parcelable {
	/**
	 * The first readInt becomes min and the second becomes max, mirroring writeToParcel; nothing
	 * here checks that min is at most max.
	 */
	constructor(parcel: Parcel) : this(
        parcel.readInt(),
		parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
		parcel.writeInt(max)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PriceRange> {
		override fun createFromParcel(parcel: Parcel): PriceRange {
            return PriceRange(parcel)
		}

		override fun newArray(size: Int): Array<PriceRange?> {
			return arrayOfNulls(size)
		}
	}
}
