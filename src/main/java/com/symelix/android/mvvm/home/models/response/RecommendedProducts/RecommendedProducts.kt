/*
 * Holds a Gson-mapped block of recommended products (display and column counts, header and footer
 * text and a list of RecentlyViewedModelItem entries) and carries it across an Android Parcel. The
 * Parcel has no field names, so writeToParcel and the Parcel constructor must walk the fields in
 * the same order: display count, column count, header, footer, products. CREATOR routes
 * unparcelling through that constructor. Each nested item is handed to RecentlyViewedModelItem's
 * own writeToParcel and CREATOR.
 */
package com.symelix.android.mvvm.home.models.response.RecommendedProducts

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.home.models.response.RecentlyViewed.RecentlyViewedModelItem
import com.google.gson.annotations.SerializedName

data class RecommendedProducts(
    @SerializedName("display_count")
    val displayCount: Int?,
    @SerializedName("column_count")
    val columnCount: Int?,
    @SerializedName("header_text")
    val headerText: String?,
    @SerializedName("footer_text")
    val footerText: String?,
    @SerializedName("product")
    val products: ArrayList<RecentlyViewedModelItem?>?,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The list is read as a size followed by that many entries, each with its own 0/1
            // marker, so null slots inside the list survive the round trip.
            val size = parcel.readInt()
            ArrayList<RecentlyViewedModelItem?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else RecentlyViewedModelItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
    ) {

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val displayCount = displayCount
        if (displayCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(displayCount)
        }
        val columnCount = columnCount
        if (columnCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(columnCount)
        }
        out.writeString(headerText)
        out.writeString(footerText)
        val products = products
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: products = [a, null] is written as 1, 2, 1, then a's fields, then 0.
            // Reading it back yields a two-element list whose second entry is null.
            out.writeInt(products.size)
            for (item in products) {
                if (item == null) {
                    out.writeInt(0)
                    continue
                }
                out.writeInt(1)
                item.writeToParcel(out, flags)
            }
        }
    }

    /**
     * Android finds this static CREATOR when it rebuilds a RecommendedProducts from a Parcel or
     * allocates an array of them.
     */
    companion object CREATOR : Parcelable.Creator<RecommendedProducts> {
        override fun createFromParcel(parcel: Parcel): RecommendedProducts {
            return RecommendedProducts(parcel)
        }

        override fun newArray(size: Int): Array<RecommendedProducts?> {
            return arrayOfNulls(size)
        }
    }
}
