/*
 * Wraps the optional Data object from the "data" key of a Gson response and makes it Parcelable.
 * Writing emits an int presence flag and then, only when data is present, Data's own fields. The
 * Parcel constructor reads them back in that same order.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PopDataModel(@SerializedName("data") val data: Data?) : Parcelable {
    /**
     * Any non-zero flag counts as present, so only 0 produces null data.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopDataModel> {
        override fun createFromParcel(parcel: Parcel): PopDataModel {
            return PopDataModel(parcel)
        }

        override fun newArray(size: Int): Array<PopDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
