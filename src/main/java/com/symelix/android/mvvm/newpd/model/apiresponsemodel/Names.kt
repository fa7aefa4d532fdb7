/*
 * Holds two optional counts that Gson parses from first_name_count and last_name_count, and
 * parcels them. Each count is written as a flag int, followed by its value only when it is
 * non-null. The constructor reads the first count and then the last in that same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Names(
    @SerializedName("first_name_count")
    val firstNameTextCount: Int?,
    @SerializedName("last_name_count")
    val lastNameTextCount: Int?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Names> {
        override fun createFromParcel(parcel: Parcel): Names {
            return Names(parcel)
        }

        override fun newArray(size: Int): Array<Names?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readInt().let {
        if (it == 0) {
            null
        } else {
            parcel.readInt()
        }
    }, parcel.readInt().let {
        // This check is written as != 0, unlike the first field, but it means the same thing: any
        // nonzero flag means a value follows. For example, a null first count and a last count of
        // 4 parcel as 0, 1, 4.
        if (it != 0) {
            parcel.readInt()
        } else {
            null
        }
    })


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        firstNameTextCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        lastNameTextCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }
}
