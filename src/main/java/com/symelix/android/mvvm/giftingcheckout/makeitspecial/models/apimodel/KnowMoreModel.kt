/*
 * Carries a video link and a list of call-to-action entries from JSON. It copies them through a
 * Parcel with the string first and the list second, in the same order on both sides.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KnowMoreModel(
	@SerializedName("video_url")
	val VideoUrl: String?,

	@SerializedName("CTA")
	val cta: ArrayList<CTAModelKnowMore?>?
): Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<KnowMoreModel> {
			override fun createFromParcel(parcel: Parcel) = KnowMoreModel(parcel)
			override fun newArray(size: Int): Array<KnowMoreModel?> = arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			// An empty list is written as flag 1 and count 0, so it reads back as an empty
			// ArrayList, not null.
			ArrayList<CTAModelKnowMore?>().apply {
				repeat(size) {
					add(if (parcel.readInt() != 0) CTAModelKnowMore.CREATOR.createFromParcel(parcel) else null)
				}
			}
		} else null
	)

	override fun describeContents() = 0

	// Every nullable value is preceded by a 0/1 presence flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(VideoUrl)
		if (cta == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cta.size)
			cta.forEach {
				if (it == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					it.writeToParcel(parcel, flags)
				}
			}
		}
	}
}
