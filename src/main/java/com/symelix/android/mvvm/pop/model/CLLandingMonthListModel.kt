/*
 * Pairs a month label with its tooltip text, both nullable and filled by Gson. It implements
 * Parcelable by writing the two strings in a fixed order and reading them back in that same order.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CLLandingMonthListModel(
    @SerializedName(value = "month")
    var month: String?,

    @SerializedName(value = "tool_tip")
    var monthTooltip: String?
) : Parcelable {
    /**
     * The reads must follow the order of writeToParcel, month first and then tooltip. Both values
     * are strings, so swapping the order would not fail; it would quietly exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(month)
        dest.writeString(monthTooltip)
    }

    companion object CREATOR : Parcelable.Creator<CLLandingMonthListModel> {
        override fun createFromParcel(parcel: Parcel): CLLandingMonthListModel {
            return CLLandingMonthListModel(parcel)
        }

        override fun newArray(size: Int): Array<CLLandingMonthListModel?> {
            return arrayOfNulls(size)
        }
    }
}
