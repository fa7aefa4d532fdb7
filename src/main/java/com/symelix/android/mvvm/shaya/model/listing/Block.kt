/*
 * Holds one block parsed from JSON: an optional heading, a Mobileparam and a list of Images. It
 * flattens into an Android Parcel and back. writeToParcel and the private Parcel constructor must
 * handle heading, mobileparam and images in the same order, because a Parcel is read back by
 * position and stores no field names.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Block (

	@Expose
	@SerializedName("heading") val heading : String? = null,

	@Expose
	@SerializedName("mobileparam") val mobileparam : Mobileparam? = null,

	@Expose
	@SerializedName("images") val images : List<Images?>? = null

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Block> {
		override fun createFromParcel(parcel: Parcel): Block {
			return Block(parcel)
		}

		override fun newArray(size: Int): Array<Block?> {
			return arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a flag: 0 for null, 1 when present
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			if (parcel.readInt() == 0) null else Mobileparam.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				// The list is presized to the written count. Items keep their order and null
				// entries stay in place, so two items with the second null arrive as [Images,
				// null].
				ArrayList<Images?>(size).apply {
					repeat(size) {
						add(if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel))
					}
				}
			}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString records null itself, so heading needs no presence flag.
		parcel.writeString(heading)
		val mobileparam = mobileparam
		if (mobileparam == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			mobileparam.writeToParcel(parcel, flags)
		}
		val images = images
		if (images == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(images.size)
			for (item in images) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					item.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
