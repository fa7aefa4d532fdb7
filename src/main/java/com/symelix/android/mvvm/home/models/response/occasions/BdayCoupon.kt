/*
 * Models the birthday coupon block of the occasion response and makes it Parcelable. It has the
 * same claimed count, Coupon list and title as the anniversary and spouse variants. Gson fills the
 * fields from JSON, and the secondary constructor rebuilds an instance by reading back what
 * writeToParcel produced.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BdayCoupon(
    @SerializedName("claimed")
    val claimed: Int?,
    @SerializedName("coupons")
    val coupons: List<Coupon>?,
    @SerializedName("occassion_title")
    val occassionTitle: String?
) : Parcelable {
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
            // The list is stored as a flag, its size, then each Coupon's own fields with no class
            // name, so two coupons give 1, 2 and four strings. The reader relies on the size to
            // know how many to decode.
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

    companion object CREATOR : Parcelable.Creator<BdayCoupon> {
        override fun createFromParcel(parcel: Parcel): BdayCoupon {
            return BdayCoupon(parcel)
        }

        override fun newArray(size: Int): Array<BdayCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
