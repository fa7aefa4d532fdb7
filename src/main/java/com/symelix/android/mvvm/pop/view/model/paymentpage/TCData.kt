/*
 * Holds one terms section: a header and a list of clauses that may contain null entries. It is
 * parceled as the header, the list size, then for each entry a 0/1 flag followed by that clause's
 * two strings when present. The Parcel constructor reads in the same order.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TCData(
	@field:SerializedName("tc_header")
	val header: String?,
	@field:SerializedName("t_and_c")
	val tAndC: ArrayList<TandCList?>
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	constructor(parcel: Parcel): this(
		parcel.readString(),
		arrayListOf<TandCList?>().apply {
			// An empty list writes a size of 0, so this loop adds nothing and the result is an
			// empty list, not null.
			repeat(parcel.readInt()) {
				add(parcel.run {
					if (readInt() == 0) null else TandCList(parcel)
				})
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(header)
		parcel.writeInt(tAndC.size)
		tAndC.forEach {
			if (it == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				it.writeToParcel(parcel, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TCData> = object : Parcelable.Creator<TCData> {
			override fun createFromParcel(parcel: Parcel): TCData {
				return TCData(parcel)
			}

			override fun newArray(size: Int): Array<TCData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
