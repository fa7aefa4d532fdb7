/*
 * Holds a popup's icon, title and subtitle plus two ResTitleSubtitle options for removing or
 * keeping a coupon, filled by Gson and sent between components as a Parcelable. The three strings
 * are written directly. Each option is prefixed with a presence int and then written by its own
 * writeToParcel, and the constructor reads in that same order.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResPopup(
    @SerializedName("icon") var icon: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("remove_coupon") var removeCoupon: ResTitleSubtitle?,
    @SerializedName("keep_coupon") var keepCoupon: ResTitleSubtitle?,

    ) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResPopup> =
            object : Parcelable.Creator<ResPopup> {
                override fun createFromParcel(source: Parcel) = ResPopup(source)
                override fun newArray(size: Int) = arrayOfNulls<ResPopup?>(size)
            }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        (if (source.readInt() == 0) null else ResTitleSubtitle.CREATOR.createFromParcel(source)),
        (if (source.readInt() == 0) null else ResTitleSubtitle.CREATOR.createFromParcel(source))
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(title)
        out.writeString(subtitle)

        val removeCoupon = this.removeCoupon
        if (removeCoupon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            removeCoupon.writeToParcel(out, flags)
        }

        val keepCoupon = this.keepCoupon
        if (keepCoupon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            keepCoupon.writeToParcel(out, flags)
        }

    }
}
