/*
 * Holds a single optional url parsed from JSON, and flattens it into an Android Parcel and back as
 * one string.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Image (

	@Expose
	@SerializedName("url") val url : String? = null

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Image> {
		override fun createFromParcel(parcel: Parcel): Image {
			return Image(parcel)
		}

		override fun newArray(size: Int): Array<Image?> {
			return arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
			parcel.readString()) {
	}

	/**
	 * writeString records a null url itself, so no presence flag precedes it, unlike the nested
	 * values in Images.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}
}
