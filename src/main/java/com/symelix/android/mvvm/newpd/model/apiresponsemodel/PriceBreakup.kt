/*
 * Describes a price table parsed by Gson: an id, a heading, a column count, rows of string cells
 * and a list of Component objects. It is parceled field by field in declaration order. The
 * nullable count and both lists each get a leading 0 or 1 flag, and the lists also get an item
 * count. The private constructor must read in exactly this sequence.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceBreakup(

    @SerializedName("id")
    val id: String?,

    @SerializedName("heading")
    val heading: String?,

    @SerializedName("column_count")
    val columnCount: Int?,

    @SerializedName("rows")
    val rows: List<List<String>>?,

    @SerializedName("component_list")
    val componentList: List<Component>?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PriceBreakup> {
        override fun createFromParcel(parcel: Parcel): PriceBreakup {
            return PriceBreakup(parcel)
        }

        override fun newArray(size: Int): Array<PriceBreakup?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            // Each row comes back through createStringArrayList, and a null result is replaced
            // with an empty row, so the row count always matches the count that was written.
            if (it == 0) {
                null
            } else {
                (1..parcel.readInt()).map { parcel.createStringArrayList() ?: listOf() }
            }
        },
        parcel.readInt().let {
            if (it != 0)
                (1..parcel.readInt()).map { Component.CREATOR.createFromParcel(parcel) }
            else null
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(heading)
        columnCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        // Rows [[a, b], [c]] are written as 1, 2 and then two string lists. The reader maps the
        // range 1..2 back to two rows.
        rows.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { row ->
                    parcel.writeStringList(row)
                }
            }
        }
        // Each Component writes itself with the same flags, and Component.CREATOR reads it back,
        // so the layout of the nested parcel is up to Component.
        componentList.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { component ->
                    component.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
