/*
 * Top-level response holding a widget payload and a status, both filled from JSON. Each part is
 * parcelled after a presence flag by calling its own writer and CREATOR.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MakeItSpecialModels(
	@SerializedName("info")
	val info: GiftingWidgetsModel?,

	@SerializedName("status")
	val status: ResponseModel?,
): Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MakeItSpecialModels> {
			override fun createFromParcel(parcel: Parcel) = MakeItSpecialModels(parcel)
			override fun newArray(size: Int): Array<MakeItSpecialModels?> = arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) GiftingWidgetsModel.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) ResponseModel.CREATOR.createFromParcel(parcel) else null,
	)

	override fun describeContents() = 0

	// Every nullable value is preceded by a 0/1 presence flag.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (info == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			info.writeToParcel(out, flags)
		}
		if (status == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			status.writeToParcel(out, flags)
		}
	}
}
