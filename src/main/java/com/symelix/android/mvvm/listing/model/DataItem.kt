/*
 * Holds one listing entry with its code, display name, selection state, texts and an optional list
 * of nullable filter ids, parsed from JSON through the SerializedName keys. It also writes the
 * entry to a Parcel. Booleans become ints, the id list gets nested presence flags, and the
 * constructor reads everything back in the same sequence that writeToParcel writes it.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItem(
    private val redirect: Boolean,
    val code: String,
    private val position: Int,
    @SerializedName("display_name")
    val displayName: String,
    val selected: Boolean,
    var text: String,
    @SerializedName("hyperlink_filters_ids")
    val hyperlinkFiltersIds: ArrayList<Int?>?,
    @SerializedName("subtext")
    var subText: String
): Parcelable {
    /**
     * The !! on each string throws if the parcel holds null at that spot. writeToParcel writes
     * these fields from non-null Strings, so its own output reads back without this error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.let {
            // The outer flag tells whether the list exists. After it comes the size, and each
            // element carries its own flag, where 0 means null and 1 means an int follows.
            if(it.readInt() != 0) {
                val list = mutableListOf<Int?>()
                val size = it.readInt()
                for (i in 0 until size) {
                    val null_id = it.readInt()
                    val obj = if (null_id != 0) {
                        it.readInt()
                    } else {
                        null
                    }
                    list.add(obj)
                }
            ArrayList(list)
            } else {
                null
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as 1 for true or 0 for false, and the constructor reads any
        // non-zero value as true.
        parcel.writeInt(if (redirect == true) 1 else 0)
        parcel.writeString(code)
        parcel.writeInt(position)
        parcel.writeString(displayName)
        parcel.writeInt(if (selected == true) 1 else 0)
        parcel.writeString(text)
        // For example, [5, null] is written as 1, 2, 1, 5, 0, while a null list is written as just
        // 0.
        if(hyperlinkFiltersIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = hyperlinkFiltersIds.size
            parcel.writeInt(size)
            hyperlinkFiltersIds.forEach {
                if(it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        // The subtext string is written last, after the id list, and so the constructor reads it
        // last.
        parcel.writeString(subText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DataItem> {
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(parcel)
        }

        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
