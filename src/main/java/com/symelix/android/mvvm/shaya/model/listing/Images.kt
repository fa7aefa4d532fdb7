/*
 * Pairs a deviceType string with an optional Image, both parsed from JSON, and flattens them into
 * an Android Parcel and back. The Image body is handled by Image's own Parcel methods.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Images (

	@Expose
	@SerializedName("deviceType") val deviceType : String? = null,

	@Expose
	@SerializedName("image") val image : Image? = null

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Images> {
		override fun createFromParcel(parcel: Parcel): Images {
			return Images(parcel)
		}

		override fun newArray(size: Int): Array<Images?> {
			return arrayOfNulls(size)
		}
	}

	// The image is preceded by a flag: 0 for null, 1 when present
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)) {
	}

	/**
	 * Writes deviceType first, then either a 0 for no image or a 1 followed by the Image's url,
	 * matching the order in which the constructor reads them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(deviceType)
		val image = image
		if (image == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			image.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
