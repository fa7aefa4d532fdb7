/*
 * Carries three optional yes/no settings that Gson reads from JSON and that pass through a Parcel.
 * Each Boolean? takes one int when null and two ints otherwise, so a parcel holds three to six
 * ints. The constructor reads them in the same field order the writer uses.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderUpdatesDataModel(
    @SerializedName("is_recipient_exchange_return")
    val isRecipientExchangeReturn: Boolean?,
    @SerializedName("is_recipient_delivery_update_mobile")
    val isRecipientDeliveryUpdateMobile: Boolean?,
    @SerializedName("is_recipient_delivery_with_invoice")
    val isRecipientDeliveryWithInvoices: Boolean?
) : Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each one consumes its presence int and,
     * only when that int is nonzero, the value int. This keeps the read position aligned for the
     * next field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes a lone 0, true writes 1 then 1, and false writes 1 then 0. The constructor
        // maps these back to null, true and false.
        if (this.isRecipientExchangeReturn == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isRecipientExchangeReturn == true) 1 else 0)
        }

        if (this.isRecipientDeliveryUpdateMobile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isRecipientDeliveryUpdateMobile == true) 1 else 0)
        }
        if (this.isRecipientDeliveryWithInvoices == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.isRecipientDeliveryWithInvoices == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderUpdatesDataModel> {
        override fun createFromParcel(parcel: Parcel): OrderUpdatesDataModel {
            return OrderUpdatesDataModel(parcel)
        }

        override fun newArray(size: Int): Array<OrderUpdatesDataModel?> {
            return arrayOfNulls(size)
        }
    }


}
