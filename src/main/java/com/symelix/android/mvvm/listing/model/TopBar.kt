/*
 * Parcelable wrapper around an error message and an optional list of DataItem, with Gson mapping
 * the JSON key data onto the list.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopBar(
    val error_message: String,
    @SerializedName("data") val data: ArrayList<DataItem>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopBar> {
        override fun createFromParcel(parcel: Parcel): TopBar {
            return TopBar(parcel)
        }

        override fun newArray(size: Int): Array<TopBar?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads what writeToParcel writes: flag 0 means a null list; otherwise a size follows and
     * DataItem's creator runs that many times, so two items arrive as 1, 2, item, item. An empty
     * list (1, 0) comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                MutableList(parcel.readInt()) {
                    DataItem.createFromParcel(parcel)
                }
            }
        }?.let {
            ArrayList(it)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(error_message)
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(data.size)
            data.forEach {
                it.writeToParcel(out, flag)
            }
        }
    }
}
