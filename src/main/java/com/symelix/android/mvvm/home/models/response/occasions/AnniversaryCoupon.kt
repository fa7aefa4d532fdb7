/*
 * Holds one anniversary occasion block that Gson fills from the JSON keys in the annotations, and
 * writes it to and reads it from a Parcel. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them. Coupons embeds this object inline, so any change to one side
 * must be mirrored on the other.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnniversaryCoupon(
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
        // A null Int cannot be written directly, so a 0 flag marks null, and a 1 flag comes before
        // the value.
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

    /**
     * Used by Coupons to decode this object inline, with no class name stored in the Parcel.
     */
    companion object CREATOR : Parcelable.Creator<AnniversaryCoupon> {
        override fun createFromParcel(parcel: Parcel): AnniversaryCoupon {
            return AnniversaryCoupon(parcel)
        }

        override fun newArray(size: Int): Array<AnniversaryCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
