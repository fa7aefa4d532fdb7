/*
 * Describes a table-like section with a heading, a column count and rows of strings, which Gson
 * fills in and a Parcel carries. The nullable count and the row list each get a presence int. The
 * row list also writes its size, then each row as a string list. createFromParcel reads these back
 * in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DiamondSection(
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("column_count")
    val columnCount: Int?,
    @SerializedName("rows")
    val rows: List<List<String>?>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.heading)
        if (this.columnCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.columnCount)
        }
        if (this.rows == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.rows.size)
            var i = 0
            while (i < this.rows.size) {
                // writeStringList stores a null row as length -1, and createStringArrayList
                // returns null for it, so null rows survive the round trip.
                out.writeStringList(this.rows[i])
                i++
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DiamondSection> {
        override fun createFromParcel(parcel: Parcel): DiamondSection {
            val heading = parcel.readString()
            val columnCount = if (parcel.readInt() == 0) null else parcel.readInt()
            // Starts as null, so a 0 presence flag leaves rows absent without an else branch.
            var rows: ArrayList<List<String>?>? = null
            if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                rows = ArrayList(count)
                var i = 0
                while (i != count) {
                    rows.add(parcel.createStringArrayList())
                    i++
                }
            }
            return DiamondSection(heading, columnCount, rows)
        }

        override fun newArray(size: Int): Array<DiamondSection?> {
            return arrayOfNulls(size)
        }
    }

}
