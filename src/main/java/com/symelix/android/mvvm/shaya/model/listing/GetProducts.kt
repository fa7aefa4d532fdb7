/*
 * Holds one page of product listing data parsed from JSON: its url, whether another page follows,
 * a count, and optional lists of SortOption, Filter and Product. It flattens into an Android
 * Parcel and back, nesting each Filter's own Parcel format inside. The private constructor must
 * read url, isHasNextPage, count, sortOptions, filters and products in exactly the order
 * writeToParcel writes them, because the Parcel holds bare values in sequence.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetProducts(

    @Expose
    @SerializedName("url")
    val url: String? = null,

    @Expose
    @SerializedName("has_next_page")
    val isHasNextPage: Boolean? = false,

    @Expose
    @SerializedName("count")
    val count: Int? = 0,

    @Expose
    @SerializedName("sort_options")
    val sortOptions: ArrayList<SortOption?>? = null,

    @Expose
    @SerializedName("filters")
    val filters: ArrayList<Filter?>? = null,

    @Expose
    @SerializedName("products")
    val products: ArrayList<Product?>? = null

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetProducts> {
        override fun createFromParcel(parcel: Parcel): GetProducts {
            // Reads one GetProducts from the current Parcel position. Nested Filter entries are
            // parsed through Filter's own CREATOR inside the filters list.
            return GetProducts(parcel)
        }

        override fun newArray(size: Int): Array<GetProducts?> {
            return arrayOfNulls(size)
        }
    }

    // Each nullable value is preceded by a flag: 0 for null, 1 when present
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else {
            // Each list arrives as a flag, then its size, then for each entry a flag followed by
            // the entry's body when the flag is 1. The list is presized to that size.
            val size = parcel.readInt()
            ArrayList<SortOption?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else SortOption.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Filter?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else Filter.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Product?>(size).apply {
                repeat(size) {
                    add(if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // A present Boolean writes two ints: true becomes 1, 1 and false becomes 1, 0. A null
        // writes only 0.
        val isHasNextPage = isHasNextPage
        if (isHasNextPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isHasNextPage) 1 else 0)
        }
        // The flag keeps null apart from zero: a count of 0 writes 1, 0, while a null count writes
        // a single 0.
        val count = count
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        val sortOptions = sortOptions
        if (sortOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortOptions.size)
            for (option in sortOptions) {
                if (option == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    option.writeToParcel(parcel, flags)
                }
            }
        }
        // Each Filter writes its own fields in sequence after its flag. A reader that skipped or
        // reordered any earlier value would misparse every Filter that follows.
        val filters = filters
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters.size)
            for (filter in filters) {
                if (filter == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    filter.writeToParcel(parcel, flags)
                }
            }
        }
        val products = products
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            // Null products keep their slot as a lone 0, so the element count and positions
            // survive the round trip; for example, [p1, null, p2] writes 1, 3, 1, p1, 0, 1, p2.
            for (product in products) {
                if (product == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    product.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
