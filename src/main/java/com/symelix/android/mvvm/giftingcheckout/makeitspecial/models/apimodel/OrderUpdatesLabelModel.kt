/*
 * Holds three optional label strings from JSON. writeToParcel writes them in declaration order,
 * and the Parcel constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderUpdatesLabelModel(
    @SerializedName("allow_recipient")
    val allowRecipient: String?,
    @SerializedName("mobile_delivery_updates")
    val mobileDeliveryUpdates: String?
    ,
    @SerializedName("order_payment_invoice")
    val orderPaymentInvoice: String?
) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the constructor's reads. Every field is a String?, so a mismatch
     * would not fail; it would place text in the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.allowRecipient)
        out.writeString(this.mobileDeliveryUpdates)
        out.writeString(this.orderPaymentInvoice)
    }

    companion object CREATOR : Parcelable.Creator<OrderUpdatesLabelModel> {
        override fun createFromParcel(parcel: Parcel): OrderUpdatesLabelModel {
            return OrderUpdatesLabelModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderUpdatesLabelModel?> {
            return arrayOfNulls(size)
        }
    }


}
