/*
 * Holds one filter parsed from JSON: a name, a filterType, an optional SubFilter list and a
 * mutable selected flag. It flattens into an Android Parcel and back. The Parcel constructor reads
 * name, filterType, subFilters and isSelected in the order writeToParcel writes them.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Filter (

	@Expose
	@SerializedName("name") val name : String? = null,

	@Expose
	@SerializedName("filterType") val filterType : String? = null,

	@Expose
	@SerializedName("subfilters") val subFilters : ArrayList<SubFilter?>? = null,

	@Expose
	@SerializedName("selected") var isSelected : Boolean? = false

) : Parcelable {

	companion object CREATOR : Parcelable.Creator<Filter> {
		override fun createFromParcel(parcel: Parcel): Filter {
			return Filter(parcel)
		}

		override fun newArray(size: Int): Array<Filter?> {
			return arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a flag: 0 for null, 1 when present
	private constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				ArrayList<SubFilter?>(size).apply {
					repeat(size) {
						add(if (parcel.readInt() == 0) null else SubFilter.CREATOR.createFromParcel(parcel))
					}
				}
			},
			if (parcel.readInt() != 0) parcel.readInt() != 0 else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(filterType)
		val subFilters = subFilters
		if (subFilters == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(subFilters.size)
			for (subFilter in subFilters) {
				if (subFilter == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					subFilter.writeToParcel(parcel, flags)
				}
			}
		}
		// A present isSelected takes two ints, flag 1 then 1 for true or 0 for false, so true
		// writes 1, 1 and false writes 1, 0. A null writes a lone 0, which the constructor's last
		// argument turns back into null.
		val isSelected = isSelected
		if (isSelected == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isSelected) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
