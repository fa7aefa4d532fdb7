/*
 * Pairs an optional status with an optional list of SKU strings, mapped from JSON by Gson and
 * parcelled in that order.
 */
package com.symelix.android.mvvm.productscanner.model.visualsearch

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.SerializedName

data class VisualProductSearch constructor(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("skus")
    val skus: List<String>?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        // writeStringList records a null list distinctly from an empty one, and
        // createStringArrayList below returns null or a new ArrayList to match, so no separate
        // marker is needed.
        parcel.writeStringList(skus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisualProductSearch> {
        override fun createFromParcel(parcel: Parcel): VisualProductSearch {
            return VisualProductSearch(
                parcel.readParcelable(VisualProductSearch::class.java.classLoader),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<VisualProductSearch?> {
            return arrayOfNulls(size)
        }
    }
}
