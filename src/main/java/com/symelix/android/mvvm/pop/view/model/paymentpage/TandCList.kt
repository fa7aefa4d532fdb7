/*
 * Holds one clause of a terms section, its serial number and its text, both nullable strings from
 * the "serial_num" and "tc" keys.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TandCList(
	@field:SerializedName("serial_num")
	val number: String?,
	@field:SerializedName("tc")
	val tc: String?
): Parcelable {
	/**
	 * Reads the two strings in the order writeToParcel writes them; a null written by writeString
	 * reads back as null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(number)
		parcel.writeString(tc)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TandCList> = object : Parcelable.Creator<TandCList> {
			override fun createFromParcel(parcel: Parcel): TandCList {
				return TandCList(parcel)
			}

			override fun newArray(size: Int): Array<TandCList?> {
				return arrayOfNulls(size)
			}
		}
	}
}
