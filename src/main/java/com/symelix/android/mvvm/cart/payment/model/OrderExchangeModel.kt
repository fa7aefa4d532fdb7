/*
 * Carries an order number and its exchange items through an Android Parcel, with Gson names for
 * both fields. writeToParcel writes the order number, a presence flag, then the item count and
 * each item. Creator.createFromParcel reads these back in the same order, so the two methods must
 * change together.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderExchangeModel(
    @SerializedName("order_no")
    var orderNo: String? = null,

    @SerializedName("item_list")
    var itemList: List<ItemExchangeModel>? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNo)
        // A leading 0/1 flag marks whether the item list is present
        if (itemList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(itemList!!.size)
            itemList!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderExchangeModel> {
        override fun createFromParcel(parcel: Parcel): OrderExchangeModel {
            val orderNo = parcel.readString()
            // A 0 flag restores a null list. An empty list writes flag 1 and count 0, so null and
            // empty stay distinct.
            var items = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ItemExchangeModel>(size).apply {
                    for (i in 0 until size) add(ItemExchangeModel.CREATOR.createFromParcel(parcel))
                }
            }
            return OrderExchangeModel(orderNo, items)
        }
        override fun newArray(size: Int): Array<OrderExchangeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderExchangeModel> = Creator()
    }
}
