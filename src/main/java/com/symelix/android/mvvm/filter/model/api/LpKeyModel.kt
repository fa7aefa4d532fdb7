/*
 * Holds a list of filter ids that may contain nulls, plus a sort string, and is mapped by Gson and
 * Parcelable. FilterData writes it inline into its own parcel. The layout is a presence flag, then
 * the list size, then a per-item flag before each id, and finally sort.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LpKeyModel(
    @SerializedName("filter_ids")
    val filterIds: ArrayList<Int?>?,
    private val sort: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LpKeyModel> {
        override fun createFromParcel(parcel: Parcel): LpKeyModel {
            val filterIdsConvertedList: ArrayList<Int?>? =
                if (parcel.readInt() == 0) null
                else {
                    // Example: filterIds [3, null] was written as 1, 2, 1, 3, 0, so each item
                    // reads its own flag before an optional value.
                    val size = parcel.readInt()
                    MutableList(size) {
                        if (parcel.readInt() == 0) null
                        else parcel.readInt()
                    } as ArrayList<Int?>
                }

            return LpKeyModel(
                filterIds = filterIdsConvertedList,
                sort = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LpKeyModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        filterIds?.let { safeList ->
            out.writeInt(1)
            out.writeInt(safeList.size)
            safeList.forEach {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    out.writeInt(it)
                }
            }
        } ?: out.writeInt(0)
        // sort has no flag because writeString carries null itself; it comes last, so it is read
        // only after the whole list.
        out.writeString(sort)
    }
}
