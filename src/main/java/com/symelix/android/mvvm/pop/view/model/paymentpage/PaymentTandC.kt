/*
 * Holds a terms-and-conditions page: three title strings and a list of sections that may contain
 * null entries. Its parcel layout is the three strings, the list size, then for each entry a 0/1
 * flag and, when 1, that TCData's fields. The Parcel constructor reads the same sequence.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentTandC(
	@field:SerializedName("page_title_for_ios")
	val titleForIos: String?,
	@field:SerializedName("page_title")
	val pageTitle: String?,
	@field:SerializedName("content_header")
	val contentHeader: String?,
	@field:SerializedName("tc_data")
	val tcData: ArrayList<TCData?>
) : Parcelable, Serializable {
	override fun describeContents(): Int {
		return 0
	}

	constructor(parcel: Parcel): this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		arrayListOf<TCData?>().apply {
			// The count written first sets how many flag-and-entry pairs are read; for example [a,
			// null] is written as 2, 1, a's fields, 0, and reads back as two entries with the
			// second null.
			repeat(parcel.readInt()) {
				add(parcel.run { if (readInt() == 0) null else TCData(parcel) })
			}
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(titleForIos)
		parcel.writeString(pageTitle)
		parcel.writeString(contentHeader)
		parcel.writeInt( tcData.size)
		tcData.forEach {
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
		val CREATOR: Parcelable.Creator<PaymentTandC> = object : Parcelable.Creator<PaymentTandC> {
			override fun createFromParcel(parcel: Parcel): PaymentTandC {
				return PaymentTandC(parcel)
			}

			override fun newArray(size: Int): Array<PaymentTandC?> {
				return arrayOfNulls(size)
			}
		}
	}
}
