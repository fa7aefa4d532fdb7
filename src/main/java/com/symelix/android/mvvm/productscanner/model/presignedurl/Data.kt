/*
 * Holds the two optional parts of a presigned-URL response, mapped from JSON keys by Gson, and
 * flattens them into a Parcel. writeToParcel and createFromParcel must agree field by field: each
 * part is an int marker followed, when present, by its own fields, read back in the same order.
 */
package com.symelix.android.mvvm.productscanner.model.presignedurl

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.productscanner.model.visualsearch.VisualProductSearch
import com.google.gson.annotations.SerializedName

data class Data constructor(
    @SerializedName("s3PresignedUrl")
    val s3PresignedUrl: S3PresignedUrl?,
    @SerializedName("visualProductSearch")
    val visualProductSearch: VisualProductSearch?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence marker: 0 for null, 1 otherwise
        if (s3PresignedUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            s3PresignedUrl.writeToParcel(parcel, flags)
        }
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
            // Kotlin evaluates arguments left to right, so the first readInt consumes the
            // S3PresignedUrl marker; with only visualProductSearch set, the parcel holds 0, then
            // 1, then the search's fields.
            return Data(
                if (parcel.readInt() == 0) null else S3PresignedUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else VisualProductSearch.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
