/*
 * Spouse birthday coupon block with the same fields and Parcel layout as BdayCoupon and
 * AnniversaryCoupon: an optional claimed count, an optional Coupon list and a title. Gson fills it
 * from JSON, and it can be rebuilt from a Parcel.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpouseBdayCoupon(
    @SerializedName("claimed")
    val claimed: Int?,
    @SerializedName("coupons")
    val coupons: List<Coupon>?,
    @SerializedName("occassion_title")
    val occassionTitle: String?
) : Parcelable {
    /**
     * Each nullable field is preceded by a flag. The list also stores its size, so List(n) calls
     * Coupon.CREATOR n times, and a size of 0 gives an empty list rather than null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Coupon.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (claimed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(claimed)
        }
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                coupon.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(occassionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpouseBdayCoupon> {
        override fun createFromParcel(parcel: Parcel): SpouseBdayCoupon {
            return SpouseBdayCoupon(parcel)
        }

        override fun newArray(size: Int): Array<SpouseBdayCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
