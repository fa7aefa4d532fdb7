/*
 * Holds the cart's top banner text, icon and product limits from JSON, and writes them to a Parcel
 * in a fixed order of four strings followed by two ints.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopBanner(
    @Expose
    @SerializedName(value = "banner")
    val banner: String? = null,
    @Expose
    @SerializedName(value = "icon")
    val icon: String? = null,
    @Expose
    @SerializedName(value = "banner_text")
    val bannerText: String? = null,
    @Expose
    @SerializedName(value = "designs_allowed")
    val designsAllowed: String? = null,
    @Expose
    @SerializedName(value = "min_products")
    val minProducts: Int = 0,
    @Expose
    @SerializedName(value = "max_products")
    val maxProducts: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TopBanner> {
        override fun createFromParcel(parcel: Parcel): TopBanner {
            // Reads in the same order writeToParcel writes: banner, icon, bannerText,
            // designsAllowed, then minProducts and maxProducts.
            return TopBanner(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TopBanner?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(banner)
        parcel.writeString(icon)
        parcel.writeString(bannerText)
        parcel.writeString(designsAllowed)
        // The ints are written without a presence flag because they cannot be null. An unset value
        // keeps its default of 0 and reads back as 0.
        parcel.writeInt(minProducts)
        parcel.writeInt(maxProducts)
    }

    override fun describeContents(): Int {
        return 0
    }
}
