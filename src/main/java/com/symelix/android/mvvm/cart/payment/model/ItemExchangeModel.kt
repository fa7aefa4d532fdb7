/*
 * Represents one exchangeable order item that Gson maps from snake_case JSON keys, and parcels it
 * by hand so that its nullable Int and Boolean fields keep their null state. Each nullable
 * primitive is written as a presence flag, 0 or 1, followed by its value only when that value is
 * present. The parcel constructor reads the flag first and reads a value only when the flag is
 * non-zero.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemExchangeModel(

    @SerializedName("item_qty_id")
    var itemQtyId: Int? = null,

    @SerializedName("order_hash_id")
    var orderHashId: String? = null,

    @SerializedName("item_name")
    var itemName: String? = null,

    @SerializedName("item_image_url")
    var itemImageUrl: String? = null,

    @SerializedName("item_sku")
    var itemSku: String? = null,

    @SerializedName("order_value")
    var orderValue: Int? = null,

    @SerializedName("formatted_order_value")
    var formattedOrderValue: String? = null,

    @SerializedName("is_applied")
    var isApplied: Boolean? = null
) : Parcelable {

    /**
     * Reads fields in the same order that writeToParcel writes them. For itemQtyId = 42 the parcel
     * holds 1 then 42, but for null it holds only 0, so the next readString lands on orderHashId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying each var into a local lets the null check and the write use one stable,
        // smart-cast value.
        val itemQtyId = this.itemQtyId
        if (itemQtyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(itemQtyId)
        }
        parcel.writeString(orderHashId)
        parcel.writeString(itemName)
        parcel.writeString(itemImageUrl)
        parcel.writeString(itemSku)
        val orderValue = this.orderValue
        if (orderValue == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderValue)
        }
        parcel.writeString(formattedOrderValue)
        val isApplied = this.isApplied
        // isApplied takes two ints: the flag, then 1 for true or 0 for false, which the reader
        // turns back into a Boolean with != 0.
        if (isApplied == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (isApplied) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemExchangeModel> {
        override fun createFromParcel(parcel: Parcel): ItemExchangeModel {
            return ItemExchangeModel(parcel)
        }

        override fun newArray(size: Int): Array<ItemExchangeModel?> {
            return arrayOfNulls(size)
        }
    }

}
