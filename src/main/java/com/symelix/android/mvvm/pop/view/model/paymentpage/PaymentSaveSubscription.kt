/*
 * Wraps the "saveSubscription" object of a payment response and parcels it as a 0/1 presence flag
 * followed by the wrapped model's own fields. The Parcel constructor reads the flag and hands the
 * parcel to the wrapped type's CREATOR, so reader and writer layouts must stay in step.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.pop.view.model.passbookpage.PassbookMakePaymentDataModel
import com.google.gson.annotations.SerializedName

class PaymentSaveSubscription(
	@field:SerializedName("saveSubscription")
	val saveSubscription: PassbookMakePaymentDataModel?
): Parcelable {
	constructor(parcel: Parcel): this(
		parcel.run { if (readInt() == 0) null else PassbookMakePaymentDataModel.CREATOR.createFromParcel(parcel)}
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (saveSubscription == null) {
			parcel.writeInt(0)
		} else {
			// The flag is written before the nested fields because nothing else marks their
			// presence; the reader must see 1 before it consumes them.
			parcel.writeInt(1)
			saveSubscription.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentSaveSubscription> = object : Parcelable.Creator<PaymentSaveSubscription> {
			override fun createFromParcel(parcel: Parcel): PaymentSaveSubscription {
				return PaymentSaveSubscription(parcel)
			}

			override fun newArray(size: Int): Array<PaymentSaveSubscription?> {
				return arrayOfNulls(size)
			}
		}
	}
}
