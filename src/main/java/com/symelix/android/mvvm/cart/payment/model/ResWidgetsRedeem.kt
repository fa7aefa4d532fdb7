/*
 * Holds a widget type and an optional list of ResRedeem items from JSON, parcelled for passing
 * between Android components. The writer emits the type string, then a presence int, the list size
 * and each item's own parcel data. The private constructor reads these back in the same order and
 * rebuilds the list with that many items.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResWidgetsRedeem(
    @SerializedName("widget_type") val widgetType: String?,
    @SerializedName("redeem_list") var redeemList: ArrayList<ResRedeem>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResWidgetsRedeem> =
            object : Parcelable.Creator<ResWidgetsRedeem> {
                override fun createFromParcel(source: Parcel) = ResWidgetsRedeem(source)
                override fun newArray(size: Int) = arrayOfNulls<ResWidgetsRedeem?>(size)
            }
    }

    private constructor(source: Parcel) : this(
        source.readString(),
        (if (source.readInt() == 0) null else source.readInt().let { size ->
            ArrayList<ResRedeem>(size).apply {
                repeat(size) {
                    add(ResRedeem.CREATOR.createFromParcel(source))
                }
            }
        }),

    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(widgetType)

        val redeemList = this.redeemList
        if (redeemList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(redeemList.size)
            redeemList.forEach {
                it.writeToParcel(out,flags)
            }
        }

    }
}
