/*
 * Carries one page of listing results, including nested top-bar, filter, sort-option, product and
 * call-to-action objects, parsed by Gson and moved between Android components as a Parcelable.
 * writeToParcel writes the properties in declaration order, and CREATOR.createFromParcel reads
 * them back in the same order. Each nested object is written and rebuilt by its own type's
 * writeToParcel and CREATOR. Nullable scalars, nested objects and lists start with an Int flag, 0
 * for null and 1 for present, and a list then writes its size before its elements. brand and the
 * String properties are written with no flag.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingDataModel(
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
    var pinCodePopupDescription: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListingDataModel> = object : Parcelable.Creator<ListingDataModel> {
            // The !! on brand relies on writeToParcel having written the non-null brand as the
            // first string.
            override fun createFromParcel(source: Parcel): ListingDataModel = ListingDataModel(
                source.readString()!!,
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else TopBar.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else {
                    // The size is read only after a flag of 1, and the ArrayList is pre-sized to
                    // it. Each FiltersItem.CREATOR call must consume exactly what the matching
                    // writeToParcel produced, or every later field is misread.
                    val size = source.readInt()
                    ArrayList<FiltersItem>(size).apply {
                        for (i in 0 until size) {
                            add(FiltersItem.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<SortOptionsItem>(size).apply {
                        for (i in 0 until size) {
                            add(SortOptionsItem.CREATOR.createFromParcel(source))
                        }
                    }
                },
                if (source.readInt() == 0) null else {
                    // Products use the same flag, size, elements layout: three products appear as
                    // 1, 3 and then three nested product records.
                    val size = source.readInt()
                    ArrayList<ProductsItem>(size).apply {
                        for (i in 0 until size) {
                            add(ProductsItem.CREATOR.createFromParcel(source))
                        }
                    }
                },
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else CtaInfoModel.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int): Array<ListingDataModel?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(brand)
        if (hasNextPage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // hasNextPage = false is written as 1, 0, while null is a single 0 that
            // createFromParcel turns back into null.
            out.writeInt(if (hasNextPage) 1 else 0)
        }
        if (count == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(count)
        }
        if (topBar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested top bar is written right after its flag with the same flag value passed
            // in, so TopBar.CREATOR finds it at that position when reading.
            topBar.writeToParcel(out, flag)
        }
        if (filters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Writing the size first tells createFromParcel how many FiltersItem records follow.
            // An empty list writes 1, 0 and reads back as an empty list, not null.
            out.writeInt(filters.size)
            for (item in filters) {
                item.writeToParcel(out, flag)
            }
        }
        out.writeString(url)
        if (sortOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sortOptions.size)
            for (item in sortOptions) {
                item.writeToParcel(out, flag)
            }
        }
        if (products == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(products.size)
            for (item in products) {
                item.writeToParcel(out, flag)
            }
        }
        out.writeString(stickyText)
        out.writeString(minPrice)
        out.writeString(maxPrice)
        // totalSelectedFiltersCount and ctaInfo are var, so the reader receives whatever they hold
        // at the moment of writing.
        if (totalSelectedFiltersCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(totalSelectedFiltersCount!!)
        }
        if (ctaInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ctaInfo!!.writeToParcel(out, flag)
        }
        // These two strings end the record. Any new field has to be added at the same position in
        // both writeToParcel and createFromParcel.
        out.writeString(errorMessage)
        out.writeString(pinCodePopupDescription)
    }
}
