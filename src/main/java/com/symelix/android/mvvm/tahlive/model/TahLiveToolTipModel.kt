/*
 * Models a tooltip with an icon, a text and an optional count, parsed by Gson and made Parcelable.
 * The strings are parceled directly, while the nullable Int count goes behind a flag.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahLiveToolTipModel(
    @SerializedName("tah_live_icon") private val tahLiveIcon: String?,
    @SerializedName("tooltip_text") val toolTipTxt: String?,
    @SerializedName("tooltip_count") val toolTipCount: Int?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tahLiveIcon)
        parcel.writeString(toolTipTxt)
        // Presence flag (0 = null) followed by the value
        if (toolTipCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a count of 3 is written as 1 then 3, while a null count is written as a
            // single 0.
            parcel.writeInt(toolTipCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahLiveToolTipModel> {
        override fun createFromParcel(parcel: Parcel): TahLiveToolTipModel {
            // The two strings are read first, then the flag. A 0 flag gives null without reading a
            // second int.
            return TahLiveToolTipModel(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TahLiveToolTipModel?> {
            return arrayOfNulls(size)
        }
    }
}
