/*
 * Wraps the data object of one plan entry, a PaymentInfo, and parcels it as a presence int
 * followed by the inline fields of that PaymentInfo. PaymentPlanData stores a list of these and
 * calls the Parcel constructor directly for each non-null entry.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfoDataModel(

    @SerializedName("data")
    val paymentPageData: PaymentInfo?,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A zero flag means nothing else was written for this object, so reading stops without
            // consuming further values.
            if (it == 0) null else PaymentInfo(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (paymentPageData == null) writeInt(0) else {
            writeInt(1)
            paymentPageData.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoDataModel> = object : Parcelable.Creator<PaymentInfoDataModel> {
            override fun createFromParcel(parcel: Parcel): PaymentInfoDataModel = PaymentInfoDataModel(parcel)
            override fun newArray(size: Int): Array<PaymentInfoDataModel?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "ClPopPaymentInfoDataModel(paymentPageData=$paymentPageData)"
}
