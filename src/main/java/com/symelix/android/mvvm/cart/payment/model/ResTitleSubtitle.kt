/*
 * Holds a title, subtitle and selection flag mapped from JSON by Gson, plus xclusiveValue,
 * appliedCoupon and couponValue, which take defaults when the object is built in Kotlin code. All
 * six are parcelled for passing between Android components. Nullable Boolean and Int values are
 * each written as a presence int followed by the value, strings go in directly, and the private
 * constructor reads the same sequence back.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResTitleSubtitle(
    @SerializedName("title") var title: String?,
    @SerializedName("subtitle") var subtitle: String?,
    @SerializedName("is_selected") var isSelected: Boolean?,
    var xclusiveValue: Int? = 0,
    var appliedCoupon: String? = "",
    var couponValue: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResTitleSubtitle> =
            object : Parcelable.Creator<ResTitleSubtitle> {
                override fun createFromParcel(source: Parcel) = ResTitleSubtitle(source)
                override fun newArray(size: Int) = arrayOfNulls<ResTitleSubtitle?>(size)
            }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt() != 0,
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)

        val isSelected = this.isSelected
        if (isSelected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt((if (isSelected) 1 else 0))
        }

        val xclusiveValue = this.xclusiveValue
        // A null xclusiveValue writes a single 0 with no value int, so the reader must check the
        // flag before reading again.
        if (xclusiveValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(xclusiveValue)
        }

        out.writeString(appliedCoupon)

        val couponValue = this.couponValue
        if (couponValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(couponValue)
        }


    }
}
