/*
 * Holds an icon string and a message and moves them through a Parcel as two nullable strings, read
 * back in the order they are written. Icon is private, so only message can be read from outside,
 * yet both take part in equality.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable

data class CartGiftXclInfo(
    private val icon: String?,
    val message: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartGiftXclInfo> {

        override fun createFromParcel(parcel: Parcel): CartGiftXclInfo {
            return CartGiftXclInfo(parcel)
        }

        override fun newArray(size: Int): Array<CartGiftXclInfo?> {
            return arrayOfNulls(size)
        }
    }
}
