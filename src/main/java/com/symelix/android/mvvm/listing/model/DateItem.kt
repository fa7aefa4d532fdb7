/*
 * Holds one availability record with a SKU, a message and two whole-number day and hour
 * differences parsed from JSON. It also writes the record to a Parcel, with the two strings first
 * and then the two ints. The constructor must read them back in that same sequence. When the JSON
 * omits the numeric fields, they default to 0.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateItem (
        @SerializedName("sku")
        private var sku: String? = null,

        @SerializedName("availability_message")
        private var availabilityMessage: String? = null,

        @SerializedName("tat_days_diff")
        private var tatDaysDiff: Int = 0,

        @SerializedName("tat_hours_diff")
        private var tatHoursDiff: Int = 0
) : Parcelable {
    /**
     * Either string may come back null, which matches the nullable fields. The two ints are read
     * only after both strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Strings go through writeString, which also accepts null, so no separate presence flag is
     * written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeString(availabilityMessage)
        parcel.writeInt(tatDaysDiff)
        parcel.writeInt(tatHoursDiff)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateItem> {
        override fun createFromParcel(parcel: Parcel): DateItem {
            return DateItem(parcel)
        }

        override fun newArray(size: Int): Array<DateItem?> {
            return arrayOfNulls(size)
        }
    }
}
