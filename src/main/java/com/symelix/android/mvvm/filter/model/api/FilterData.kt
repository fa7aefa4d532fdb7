/*
 * Carries filter keys in three optional forms, mapped from JSON by the Gson names and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay
 * in lockstep. Each field is preceded by an int flag, 0 for null and 1 for present. The reader
 * must consume the same ints, strings and values in the same order.
 */
package com.symelix.android.mvvm.filter.model.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterData(
    @SerializedName("new_key")
    val newKey: List<Int>? = null,
    @SerializedName("old_key")
    val oldKey: HashMap<String, Any?>? = null,
    @SerializedName("lp_key")
    val lpKey: LpKeyModel? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            // Example: newKey [5, 7] was written as 1, 2, 5, 7, so the flag, then the size, then
            // each value are read back into a list.
            val newKeyConvertedList: List<Int>? =
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    MutableList(size) {
                        parcel.readInt()
                    }
                }

            val oldKey: HashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else {
                    val size = parcel.readInt()
                    // Each entry is a string key followed by a value read with this class's
                    // loader. The cast lets readString's nullable result be used as a key.
                    HashMap<String, Any?>(size).apply {
                        repeat(size) {
                            (this as HashMap<String?, Any?>)[parcel.readString()] =
                                parcel.readValue(FilterData::class.java.classLoader)
                        }
                    }
                }
            val lpKey: LpKeyModel? =
                if (parcel.readInt() == 0) null else LpKeyModel.CREATOR.createFromParcel(parcel)

            return FilterData(
                newKey = newKeyConvertedList,
                oldKey = oldKey,
                lpKey = lpKey,
            )
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        newKey?.let { safeList ->
            out.writeInt(1)
            out.writeInt(safeList.size)
            safeList.forEach {
                out.writeInt(it)
            }
        } ?: out.writeInt(0)
        oldKey?.let { safeMap ->
            out.writeInt(1)
            out.writeInt(safeMap.size)
            safeMap.forEach {
                out.writeString(it.key)
                out.writeValue(it.value)
            }
        } ?: out.writeInt(0)
        lpKey?.let { safeLpKey ->
            out.writeInt(1)
            safeLpKey.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }
}
