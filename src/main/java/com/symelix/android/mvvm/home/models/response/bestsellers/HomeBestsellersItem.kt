/*
 * Models one bestseller product from a Gson response, with raw and formatted prices, image, name,
 * SKU and URL, and makes it Parcelable. The two Int prices are written behind a 0/1 presence flag.
 * The strings go straight through writeString, because Parcel carries a null string itself. The
 * Parcel constructor reads back in exactly the order writeToParcel writes: final price, four
 * strings, price, sku, url.
 */
package com.symelix.android.mvvm.home.models.response.bestsellers

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBestsellersItem(
    @SerializedName("final_price")
    val finalPrice: Int?,
    @SerializedName("formatted_final_price")
    val formattedFinalPrice: String?,
    @SerializedName("formatted_price")
    val formattedPrice: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("sku")
    val sku: String?,
    @SerializedName("url")
    val url: String?,
) : Parcelable {
    /**
     * Reading must mirror writeToParcel. A null finalPrice is a single 0, so the next value read
     * is formattedFinalPrice. A finalPrice of 1499 is read as 1, then 1499.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    ) {

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val finalPrice = finalPrice
        if (finalPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(finalPrice)
        }
        out.writeString(formattedFinalPrice)
        out.writeString(formattedPrice)
        out.writeString(image)
        out.writeString(name)
        val price = price
        if (price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(price)
        }
        out.writeString(sku)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<HomeBestsellersItem> {
        override fun createFromParcel(parcel: Parcel): HomeBestsellersItem {
            return HomeBestsellersItem(parcel)
        }

        override fun newArray(size: Int): Array<HomeBestsellersItem?> {
            return arrayOfNulls(size)
        }
    }
}
