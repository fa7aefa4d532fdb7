/*
 * Holds a payment response read from the JSON keys "status" and "data", and lets it travel through
 * an Android Parcel. writeToParcel writes the status as a nested parcelable, then a 0/1 presence
 * flag, then the subscription's own fields. The Parcel constructor reads them back in that same
 * order, so the two must change together.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PaymentResponseMainModel(
	@field:SerializedName("status")
	val paymentStatusModel: StatusModel?,
	@field:SerializedName("data")
	val data: PaymentSaveSubscription?
): Parcelable {
	constructor(parcel: Parcel): this(
		parcel.readParcelable<StatusModel>(PaymentResponseMainModel::class.java.classLoader),
		parcel.run { if (readInt() == 0) null else PaymentSaveSubscription(parcel) }
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(paymentStatusModel, flags)
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PaymentResponseMainModel> = object : Parcelable.Creator<PaymentResponseMainModel> {
			override fun createFromParcel(parcel: Parcel): PaymentResponseMainModel {
				return PaymentResponseMainModel(parcel)
			}

			override fun newArray(size: Int): Array<PaymentResponseMainModel?> {
				return arrayOfNulls(size)
			}
		}
	}
}
