/*
 * Holds gift-wrap options that Gson fills from the JSON keys in the SerializedName annotations,
 * and converts them to and from an Android Parcel. writeToParcel and the private Parcel
 * constructor must stay mirror images. Each field is written and read back in declaration order,
 * so adding, removing or reordering a field means changing both sides in the same way.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftWrapModel(

	@field:SerializedName("package_list")
	val packageList: List<PackageListModel?>?,

	@field:SerializedName("is_first_gift_order")
	val isFirstGiftOrder: Boolean?,

	@field:SerializedName("is_gift_box_checked")
	val isGiftBoxChecked: Boolean?,

	@field:SerializedName("giftBox_details")
	val giftBoxDetails: GiftBoxDetailsModel?,

	@field:SerializedName("shaya_packing")
	val shayaPacking: ShayaPackingModel?,
): Parcelable {
	 companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<GiftWrapModel> {
			// Creation from a Parcel goes through the private constructor below, which reads the
			// fields in the order writeToParcel wrote them.
			override fun createFromParcel(parcel: Parcel) = GiftWrapModel(parcel)
			override fun newArray(size: Int): Array<GiftWrapModel?> = arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			val count = parcel.readInt()
			// Each list slot has its own presence flag, so a list [a, null] is written as flag 1,
			// count 2, then 1 and a's data, then 0. It reads back with the null slot in the same
			// position.
			MutableList(count) {
				if (parcel.readInt() != 0) {
					PackageListModel.CREATOR.createFromParcel(parcel)
				} else {
					null
				}
			}
		} else {
			null
		},
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		if (parcel.readInt() != 0) GiftBoxDetailsModel.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt() != 0) ShayaPackingModel.CREATOR.createFromParcel(parcel) else null,
	)

	override fun describeContents() = 0

	// Every nullable value is preceded by a 0/1 presence flag.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (packageList == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(packageList.size)
			packageList.forEach {
				if (it == null) {
					out.writeInt(0)
				} else {
					out.writeInt(1)
					it.writeToParcel(out, flags)
				}
			}
		}
		if (isFirstGiftOrder == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isFirstGiftOrder) 1 else 0)
		}
		if (isGiftBoxChecked == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(if (isGiftBoxChecked) 1 else 0)
		}
		if (giftBoxDetails == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			giftBoxDetails.writeToParcel(out, flags)
		}
		if (shayaPacking == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			shayaPacking.writeToParcel(out, flags)
		}
	}
}
