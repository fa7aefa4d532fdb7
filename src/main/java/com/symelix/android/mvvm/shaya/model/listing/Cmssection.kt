/*
 * Holds an optional list of Subsection entries parsed from JSON under the subsections key, and
 * flattens it into an Android Parcel and back. The private constructor reads exactly the ints and
 * items that writeToParcel writes, in the same order.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cmssection (

	@Expose
	@SerializedName("subsections") val subsections : List<Subsection?>? = null

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Cmssection> {
		override fun createFromParcel(parcel: Parcel): Cmssection {
			return Cmssection(parcel)
		}

		override fun newArray(size: Int): Array<Cmssection?> {
			return arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a flag: 0 for null, 1 when present
	private constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				ArrayList<Subsection?>(size).apply {
					repeat(size) {
						add(if (parcel.readInt() == 0) null else Subsection.CREATOR.createFromParcel(parcel))
					}
				}
			}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val subsections = subsections
		if (subsections == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The layout is flag 1, the size, then a flag per entry followed by its body. An empty
			// list writes 1, 0 and reads back as an empty list, not as null.
			parcel.writeInt(subsections.size)
			for (subsection in subsections) {
				if (subsection == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					subsection.writeToParcel(parcel, flags)
				}
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
