/*
 * Groups video widgets, gift widgets and cart info from JSON and makes the group Parcelable.
 * Fields are written in declaration order and read back in that same order by the private
 * constructor.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftingWidgetsModel(
	@SerializedName("video_widgets")
	val videoWidgets: List<VideoWidgetTypeModels>?,

	@SerializedName("gift_widgets")
	val giftWidgets: List<WidgetTypeModels>?,

	@SerializedName("cart_info")
	val cartInfo: CartInfoModelRingsCheckout?,

	): Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<GiftingWidgetsModel> {
			override fun createFromParcel(parcel: Parcel) = GiftingWidgetsModel(parcel)
			override fun newArray(size: Int): Array<GiftingWidgetsModel?> = arrayOfNulls(size)
		}
	}

	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			MutableList(size) {
				// Elements here have no per-item presence flag because the list type holds only
				// non-null items. writeToParcel writes each element right after the count, so both
				// sides must keep that shape.
				VideoWidgetTypeModels.CREATOR.createFromParcel(parcel)
			}
		} else null,
		if (parcel.readInt() != 0) {
			val size = parcel.readInt()
			MutableList(size) {
				WidgetTypeModels.CREATOR.createFromParcel(parcel)
			}
		} else null,
		if (parcel.readInt() != 0) CartInfoModelRingsCheckout.CREATOR.createFromParcel(parcel) else null,
	)

	override fun describeContents() = 0

	// Every nullable value is preceded by a 0/1 presence flag.
	override fun writeToParcel(out: Parcel, flags: Int) {
		if (videoWidgets == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(videoWidgets.size)
			for (videoWidget in videoWidgets) {
				videoWidget.writeToParcel(out, flags)
			}
		}
		if (giftWidgets == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(giftWidgets.size)
			for (giftWidget in giftWidgets) {
				giftWidget.writeToParcel(out, flags)
			}
		}
		// cartInfo comes last, so its flag is read only after both widget lists have been fully
		// consumed.
		if (cartInfo == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			cartInfo.writeToParcel(out, flags)
		}
	}
}
