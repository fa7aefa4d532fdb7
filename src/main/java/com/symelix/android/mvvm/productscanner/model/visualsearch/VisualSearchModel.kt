/*
 * Top-level wrapper for a visual search response: the optional Data under the JSON key "data",
 * parcelled as an int marker followed, when present, by Data's own fields.
 */
package com.symelix.android.mvvm.productscanner.model.visualsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VisualSearchModel constructor(
    @SerializedName("data")
    val data: Data?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: 0 for null, 1 otherwise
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

    companion object CREATOR : Parcelable.Creator<VisualSearchModel> {

        override fun createFromParcel(parcel: Parcel): VisualSearchModel {
            // Only an exact 0 means null; every other marker value makes Data's creator read the
            // fields that follow.
            val data: Data? = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            return VisualSearchModel(data)
        }

        override fun newArray(size: Int): Array<VisualSearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
