/*
 * Carries a coupon's code, display text and icon from JSON and parcels the three nullable strings
 * in declaration order.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResCoupon(
    @SerializedName("coupon_code") var couponCode: String?,
    @SerializedName("text") var text: String?,
    @SerializedName("icon") var icon: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResCoupon> = object : Parcelable.Creator<ResCoupon> {
            override fun createFromParcel(parcel: Parcel): ResCoupon {
                // Argument order must match writeToParcel: code, text, then icon; a field written
                // as null reads back as null, with no default put in its place.
                return ResCoupon(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ResCoupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponCode)
        dest.writeString(text)
        dest.writeString(icon)
    }
}
