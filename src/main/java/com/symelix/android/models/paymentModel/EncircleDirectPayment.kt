/*
 * Carries a title, a payment type, a payment method and an enabled flag. It parcels them as three
 * strings followed by the flag as an int, and CREATOR reads them back in the same order.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equals, hashCode and copy cover all four properties, including the private
 * ones.
 */
data class EncircleDirectPayment(private var title: String?, private var payment_type: String?,
                                 private var payment_method: String?, var isEnabled : Boolean)
    : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(payment_type)
        out.writeString(payment_method)
        // True is written as 1 and false as 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EncircleDirectPayment> {
        override fun createFromParcel(parcel: Parcel): EncircleDirectPayment {
            return EncircleDirectPayment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EncircleDirectPayment?> {
            return arrayOfNulls(size)
        }
    }
}
