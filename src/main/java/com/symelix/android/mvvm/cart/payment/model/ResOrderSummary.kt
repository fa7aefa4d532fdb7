/*
 * Holds an order summary of subtotal, discount lines, shipping, total and tax, each a
 * ResLabelAmount, deserialized by Gson and carried across Android components as a Parcelable. Each
 * field is written as a presence int followed by the nested object's own parcel data, and the
 * discount list adds an element count before its items. The private constructor reads the same
 * sequence back, relying on Kotlin evaluating constructor arguments left to right, so the field
 * order in writeToParcel and the constructor must stay identical.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResOrderSummary(
    @SerializedName("subtotal") var subtotal: ResLabelAmount?,
    @SerializedName("discount_details") var discountDetails: ArrayList<ResLabelAmount>?,
    @SerializedName("shipping") var shipping: ResLabelAmount?,
    @SerializedName("total_cost") var totalCost: ResLabelAmount?,
    var tax: ResLabelAmount?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResOrderSummary> =
            object : Parcelable.Creator<ResOrderSummary> {
                override fun createFromParcel(source: Parcel) = ResOrderSummary(source)
                override fun newArray(size: Int) = arrayOfNulls<ResOrderSummary?>(size)
            }
    }

    private constructor(source: Parcel) : this(
        (if (source.readInt() == 0) null else ResLabelAmount.CREATOR.createFromParcel(source)),
        (if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<ResLabelAmount>(size).apply {
                repeat(size) {
                    add(ResLabelAmount.CREATOR.createFromParcel(source))
                }
            }
        }),
        (if (source.readInt() == 0) null else ResLabelAmount.CREATOR.createFromParcel(source)),
        (if (source.readInt() == 0) null else ResLabelAmount.CREATOR.createFromParcel(source)),
        (if (source.readInt() == 0) null else ResLabelAmount.CREATOR.createFromParcel(source))
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val subtotal = this.subtotal
        if (subtotal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            subtotal.writeToParcel(out, flags)
        }
        val discountDetails = this.discountDetails
        if (discountDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size must come before the items because the reader preallocates and loops
            // exactly that many times.
            out.writeInt(discountDetails.size)
            discountDetails.forEach {
                it.writeToParcel(out, flags)
            }
        }

        val shipping = this.shipping
        if (shipping == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shipping.writeToParcel(out, flags)
        }

        val totalCost = this.totalCost
        if (totalCost == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            totalCost.writeToParcel(out, flags)
        }

        val tax = this.tax
        if (tax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tax.writeToParcel(out, flags)
        }
    }
}
