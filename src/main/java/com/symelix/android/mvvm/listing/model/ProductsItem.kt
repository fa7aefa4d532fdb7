/*
 * Models one entry of a listing response parsed by Gson. An entry can carry interspersed banners,
 * a product, price and category filters, and a type string. writeToParcel writes the fields in
 * order and the Parcel constructor reads them back in the same order: a banner count and that many
 * banners, then a 0/1 presence int before each nullable object, then the type. Any change to the
 * field order must be made in both places, or every later value is read at the wrong position.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductsItem(

    @SerializedName("interspersed_banners")
    val interspersedBanners: List<InterspersedBannersItem>,
    val product: Product?,
    val price_visual_filter: FiltersItem?,
    val category_visual_filter: FiltersItem?,

    val type: String
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { parcelableList ->
            val interspersedList = ArrayList<InterspersedBannersItem>(parcelableList)
            if (parcelableList > 0) {
                interspersedList.apply {
                    repeat(parcelableList) {
                        add(InterspersedBannersItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            interspersedList
        },
        parcel.readInt().let {
            if (it == 0) null else Product.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else FiltersItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else FiltersItem.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!,

        ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Empty and non-empty lists share the count prefix. An empty list writes just 0, which
        // makes the reader's repeat loop run zero times.
        if (!interspersedBanners.isNullOrEmpty()) {
            parcel.writeInt(interspersedBanners.size)
            interspersedBanners.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }
        if (price_visual_filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price_visual_filter.writeToParcel(parcel, flags)
        }
        if (category_visual_filter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category_visual_filter.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsItem> {

        override fun createFromParcel(parcel: Parcel): ProductsItem {
            return ProductsItem(parcel)
        }

        override fun newArray(size: Int): Array<ProductsItem?> {
            return arrayOfNulls(size)
        }
    }
}
