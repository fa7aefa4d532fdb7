/*
 * Carries a listing's filter ids and sort options, mapped from JSON by Gson, and flattens both
 * nullable lists into a Parcel. For each list, writeToParcel writes a presence flag, then the
 * size, then a flag and a value for each element. The Parcel constructor reads back exactly that
 * sequence, so the two must change together.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Mobileparam(
    @SerializedName("filters")
    @Expose
    val filters: MutableList<Int?>? = null,
    @SerializedName("sort_options")
    @Expose
    val sortOptions: MutableList<SortOption?>? = null
) : Parcelable {
    // Lists and their elements are each preceded by a presence flag (0 = null, 1 = present)
    constructor(source: Parcel) : this(
        if (source.readInt() == 0) null else MutableList(source.readInt()) {
            // When an element's flag is 0 the entry becomes null; otherwise the next int is the
            // filter value.
            if (source.readInt() == 0) null else source.readInt()
        },
        if (source.readInt() == 0) null else MutableList(source.readInt()) {
            if (source.readInt() == 0) null else SortOption.CREATOR.createFromParcel(source)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size comes before the elements so that the constructor's MutableList(size) knows
            // how many entries to read; for example, filters [3, null] writes 1, 2, 1, 3, 0.
            dest.writeInt(filters.size)
            for (filter in filters) {
                if (filter == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(filter)
                }
            }
        }
        if (sortOptions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortOptions.size)
            for (option in sortOptions) {
                if (option == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Each option is written inline at this position, so SortOption.CREATOR reads
                    // it back from the same point in the parcel.
                    option.writeToParcel(dest, flags)
                }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mobileparam> = object : Parcelable.Creator<Mobileparam> {
            override fun createFromParcel(source: Parcel): Mobileparam = Mobileparam(source)
            override fun newArray(size: Int): Array<Mobileparam?> = arrayOfNulls(size)
        }
    }
}
