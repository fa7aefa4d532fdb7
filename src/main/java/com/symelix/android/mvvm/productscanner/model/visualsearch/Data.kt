/*
 * Holds an optional VisualProductSearch under the JSON key "visualProductSearch" and parcels it as
 * a presence marker followed, when present, by the search's own fields. The presigned-URL Data
 * class writes the same marker and fields after its S3PresignedUrl part.
 */
package com.symelix.android.mvvm.productscanner.model.visualsearch

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data constructor(
    @SerializedName("visualProductSearch")
    val visualProductSearch: VisualProductSearch?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: 0 for null, 1 otherwise
        if (visualProductSearch == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            visualProductSearch.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            val visualSearch: VisualProductSearch? =
                if (parcel.readInt() == 0) null else VisualProductSearch.CREATOR.createFromParcel(parcel)
            return Data(visualSearch)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
