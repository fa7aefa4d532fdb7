/*
 * Carries a nullable cart-merge flag and a message. Both are written to and read from a parcel in
 * the same field order, so a round trip keeps both values, including a null flag.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode and copy cover both private fields.
 */
data class CartMergeDetails(
    private var cart_merge: Boolean?,
    private var cart_merge_message: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null flag is written as a single 0; otherwise a 1 marker followed by the value
        val cartMerge = cart_merge
        if (cartMerge == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (cartMerge) 1 else 0)
        }
        out.writeString(cart_merge_message)
    }

    fun getCartMerge() = this.cart_merge
    fun getCartMergeMessage() = this.cart_merge_message

    class Creator : Parcelable.Creator<CartMergeDetails> {
        override fun createFromParcel(parcel: Parcel): CartMergeDetails {
            // The marker is read first, and the flag is read only when the marker is nonzero. For
            // example, the parcel 1, 0, "msg" gives false and "msg", while 0, "msg" gives null and
            // "msg".
            val cartMerge = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val cartMergeMessage = parcel.readString()
            return CartMergeDetails(cartMerge, cartMergeMessage)
        }

        override fun newArray(size: Int): Array<CartMergeDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CartMergeDetails> = Creator()
    }
}
