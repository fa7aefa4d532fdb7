/*
 * Holds occasion data from JSON: a label, a list of occasions and an optional Int. All three move
 * through a Parcel in declaration order.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OccasionForGifting(
	@SerializedName("occasion_label")
	val occasionLabel: OccasionLabelModel?,

	@SerializedName("occasion_list")
	val occasionList: List<OccasionListModel?>?,

	@SerializedName("occasion_date_max_month")
	val occasionDateMaxMonth: Int?,
):Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OccasionForGifting> {
			override fun createFromParcel(parcel: Parcel) = OccasionForGifting(parcel)
			override fun newArray(size: Int): Array<OccasionForGifting?> = arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) OccasionLabelModel.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			// The ArrayList is rebuilt one slot at a time, and a 0 flag adds null so null entries
			// keep their index. For example, count 2 with flags 1 and 0 gives [item, null].
			ArrayList<OccasionListModel?>().apply {
				repeat(size) {
					add(if (parcel.readInt() != 0) OccasionListModel.CREATOR.createFromParcel(parcel) else null)
				}
			}
		} else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
	)

	override fun describeContents() = 0

	// Every nullable value is preceded by a 0/1 presence flag.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (occasionLabel == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			occasionLabel.writeToParcel(out, flags)
		}
		if (occasionList == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(occasionList.size)
			occasionList.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		if (occasionDateMaxMonth == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(occasionDateMaxMonth)
		}
	}
}
