/*
 * Carries the payment method, type and mode taken from a PaymentOptionsModel as a Parcelable,
 * writing and reading the three strings in the same order.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

class PaymentRequestDetails(
    var paymentMethod: String? = null,
    var paymentType: String? = null,
    var mode: String? = "offline",
) : Parcelable {

    /**
     * A null model, or a model whose mode is null, leaves mode null, so the "offline" default
     * applies only when the primary constructor is called without a mode.
     */
    constructor(model: PaymentOptionsModel?) : this(
        model?.payment_method,
        model?.payment_type,
        model?.mode
    ) {
        this.paymentType = model?.payment_type
        this.paymentMethod = model?.payment_method
        this.mode = model?.mode
    }

    companion object CREATOR : Parcelable.Creator<PaymentRequestDetails> {
        override fun createFromParcel(parcel: Parcel): PaymentRequestDetails {
            // Reads paymentMethod, paymentType and mode in that order, matching writeToParcel.
            return PaymentRequestDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PaymentRequestDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentType)
        parcel.writeString(mode)
    }

}
