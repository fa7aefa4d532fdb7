/*
 * Carries a heading, a column count and a table of string rows from a JSON response, and lets them
 * cross Android parcels. writeToParcel and Creator.createFromParcel must mirror each other: each
 * nullable field is written as a 0/1 presence int before its value, and the reader takes the same
 * ints in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GemstoneSection(
    @SerializedName("heading") val heading: String?,
    @SerializedName("column_count") val columnCount: Int?,
    @SerializedName("rows") val rows: List<List<String>>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        // A 0 marker means null, and 1 is followed by the value, so a real count of 0 still
        // round-trips as 1 then 0.
        if (columnCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(columnCount)
        }
        if (rows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The row count comes first so the reader knows how many string lists follow; for
            // example, two rows write 1, 2, list, list.
            dest.writeInt(rows.size)
            rows.forEach {
                dest.writeStringList(it)
            }
        }

    }
    class Creator : Parcelable.Creator<GemstoneSection> {

        override fun createFromParcel(parcel: Parcel): GemstoneSection {
            return GemstoneSection(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    val list: ArrayList<List<String>> = ArrayList(size)
                    for (index in 0 until size) {
                        list.add(parcel.createStringArrayList()!!)
                    }
                    list

                }
            )
        }

        override fun newArray(size: Int): Array<GemstoneSection?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GemstoneSection> = Creator()
    }
}
