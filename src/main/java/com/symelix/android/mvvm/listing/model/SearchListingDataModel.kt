/*
 * Holds a whole search listing page parsed by Gson, including paging, counts, filters, sort
 * options, products, price bounds, call-to-action and extra details, and turns it into an Android
 * Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them, because a Parcel is a stream of values with no tags. Nullable objects, Ints and Booleans
 * get a 0/1 presence int ahead of their data. Nullable lists get a presence int, then a size, then
 * each element written by its own writeToParcel. Strings go straight through writeString and
 * readString.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchListingDataModel(
    val brand: String,
    val hasNextPage: Boolean?,
    val count: Int?,
    @SerializedName("top_bar")
    val topBar: TopBar?,
    val filters: List<FiltersItem>?,
    val url: String?,
    @SerializedName("sort_options")
    val sortOptions: List<SortOptionsItem>?,
    val products: List<ProductsItem>?,
    @SerializedName("sticky_text")
    val stickyText: String?,
    @SerializedName("min_price")
    val minPrice: String?,
    @SerializedName("max_price")
    val maxPrice: String?,
    @SerializedName("total_selected_filters")
    var totalSelectedFiltersCount: Int?,
    @SerializedName("cta_info")
    var ctaInfo: CtaInfoModel?,
    @SerializedName("error_message")
    var errorMessage: String?,
    @SerializedName("pincode_popup_note")
    var pinCodePopupDescription: String?,
    @SerializedName("shaya_details")
    var shayaDetails: ShayaDetails?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let {
            // hasNextPage is stored as a presence int, then 1 for true or 0 for false. For
            // example, true is stored as 1,1 and null as just 0.
            if (it == 0) null else parcel.readInt() != 0
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else TopBar.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            // A list is read only when its presence int is non-zero, and the next int is its size.
            // So a null list takes one int and an empty list takes two (1,0).
            if (it == 0) null else {
                val parcelableList = parcel.readInt()
                val filterList = ArrayList<FiltersItem>(parcelableList)
                if (parcelableList > 0) {
                    filterList.apply {
                        repeat(parcelableList) {
                            add(FiltersItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                filterList
            }
        },
        parcel.readString(),

        parcel.readInt().let {
            if (it == 0) null else {
                val parcelableList = parcel.readInt()
                val sortOptionsList = ArrayList<SortOptionsItem>(parcelableList)
                if (parcelableList > 0) {
                    sortOptionsList.apply {
                        repeat(parcelableList) {
                            add(SortOptionsItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                sortOptionsList
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val parcelableList = parcel.readInt()
                val productList = ArrayList<ProductsItem>(parcelableList)
                if (parcelableList > 0) {
                    productList.apply {
                        repeat(parcelableList) {
                            // Each product entry reads its own nested banners, product and filters
                            // from the same stream. Any mismatch inside ProductsItem therefore
                            // shifts every field read after it here.
                            add(ProductsItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                productList
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else CtaInfoModel.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else ShayaDetails.CREATOR.createFromParcel(parcel)
        }

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brand)
        // The let block only turns nullness into a 1 or 0 flag. The value itself follows only when
        // it is present.
        parcel.writeInt(hasNextPage.let { if (null != it) 1 else 0 })
        if (hasNextPage != null)
            parcel.writeInt(if (hasNextPage) 1 else 0)
        parcel.writeInt(count.let { if (null != it) 1 else 0 })
        if (count != null)
            parcel.writeInt(count)
        // topBar's flag is written here, and the safe call below writes nothing for null. The
        // reader checks that flag before calling TopBar.CREATOR, which keeps the stream aligned.
        if (topBar!= null)
            parcel.writeInt(1)
        else
            parcel.writeInt(0)

        topBar?.writeToParcel(parcel, flags)

        // filters, sortOptions and products each write a presence flag, then a size, then the
        // elements, which matches the reader's nested ints.
        parcel.writeInt(filters.let { if (null != it) 1 else 0 })

        if (filters != null) {
            parcel.writeInt(filters.size)
            filters.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(url)

        parcel.writeInt(sortOptions.let { if (null != it) 1 else 0 })

        if (sortOptions != null) {
            parcel.writeInt(sortOptions.size)
            sortOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(products.let { if (null != it) 1 else 0 })

        if (products != null) {
            parcel.writeInt(products.size)
            products.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(stickyText)
        parcel.writeString(minPrice)
        parcel.writeString(maxPrice)
        parcel.writeInt(totalSelectedFiltersCount.let { if (null != it) 1 else 0 })
        if (totalSelectedFiltersCount != null)
            // totalSelectedFiltersCount is a var property, so Kotlin does not smart-cast it after
            // the null check. The value is asserted non-null with !! instead.
            parcel.writeInt(totalSelectedFiltersCount!!)

        parcel.writeInt(ctaInfo.let { if (null != it) 1 else 0 })
        // ctaInfo and shayaDetails follow the same pattern: a flag, then the object's own fields
        // only when it is non-null.
        ctaInfo?.writeToParcel(parcel, flags)
        parcel.writeString(errorMessage)
        parcel.writeString(pinCodePopupDescription)
        parcel.writeInt(shayaDetails.let { if (null != it) 1 else 0 })
        shayaDetails?.writeToParcel(parcel, flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchListingDataModel> {

        override fun createFromParcel(parcel: Parcel): SearchListingDataModel {
            return SearchListingDataModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchListingDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
