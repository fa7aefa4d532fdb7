/*
 * Carries one cart line: six optional text fields and an int image. It is made Parcelable by hand,
 * so writeToParcel and createFromParcel must keep the same field order.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class CartItemModel(
    @Expose
    var productName: String? = null,
    @Expose
    var price: String? = null,
    @Expose
    var actualPrice: String? = null,
    @Expose
    var discount: String? = null,
    @Expose
    var size: String? = null,
    @Expose
    var quantity: String? = null,
    @Expose
    var image: Int = 0,
) : Parcelable {

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel values are read back by position, so this write order must match the constructor
     * order in createFromParcel; null strings survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(price)
        parcel.writeString(actualPrice)
        parcel.writeString(discount)
        parcel.writeString(size)
        parcel.writeString(quantity)
        parcel.writeInt(image)
    }

    companion object CREATOR : Parcelable.Creator<CartItemModel> {
        /**
         * readString may return null, which fits the nullable text fields; image falls back to the
         * int read at the same position.
         */
        override fun createFromParcel(parcel: Parcel): CartItemModel {
            return CartItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CartItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
