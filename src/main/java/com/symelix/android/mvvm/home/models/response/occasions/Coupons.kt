/*
 * Groups the anniversary, birthday and spouse birthday blocks with a title, as parsed by Gson, and
 * flattens the whole tree into one Parcel. Each nested object is written inline through its own
 * writeToParcel and read back through its CREATOR. This class therefore depends on those classes
 * keeping their Parcel layout unchanged.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupons(
    @SerializedName("anniversary_coupon")
    val anniversaryCoupon: AnniversaryCoupon?,
    @SerializedName("bday_coupon")
    val bdayCoupon: BdayCoupon?,
    @SerializedName("spouse_bday_coupon")
    val spouseBdayCoupon: SpouseBdayCoupon?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each presence flag is read just before the object
     * it guards, matching the write order below.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AnniversaryCoupon.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BdayCoupon.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SpouseBdayCoupon.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A missing block writes a single 0. With only a birthday block present, the stream is 0,
        // 1, the birthday fields, 0, then the title.
        if (anniversaryCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            anniversaryCoupon.writeToParcel(parcel, flags)
        }
        if (bdayCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bdayCoupon.writeToParcel(parcel, flags)
        }
        if (spouseBdayCoupon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            spouseBdayCoupon.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            return Coupons(parcel)
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }
}
