/*
 * Holds a nullable media type and URL and makes them Parcelable, writing both as strings that the
 * Parcel constructor reads back in the same type-then-url order.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class Media(
	val type: String?,
	val url: String?
) : Parcelable {
	/**
	 * Reads type first and url second; this must match writeToParcel or the two values swap.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Media> {
		override fun createFromParcel(parcel: Parcel): Media {
			return Media(parcel)
		}

		override fun newArray(size: Int): Array<Media?> {
			return arrayOfNulls(size)
		}
	}
}
