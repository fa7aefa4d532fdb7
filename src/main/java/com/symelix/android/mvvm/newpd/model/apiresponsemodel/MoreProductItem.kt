/*
 * Describes one item with a title, images, a string filter map, a list of nullable filter keys and
 * a colour code, and makes it Parcelable. writeToParcel emits five sections in constructor order,
 * with each collection prefixed by a 0/1 presence flag and a size. createFromParcel consumes them
 * in the same order, so any change to one side must be mirrored on the other.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreProductItem (
    @SerializedName("title") val title : String?,
    @SerializedName("images") val images : List<MoreProductImgModel>?,
    @SerializedName("filters") val filters : HashMap<String,String>?,
    @SerializedName("filter_key") val filtersKey : ArrayList<Int?>?,
    @SerializedName("color_code") val colorCode : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Images are written inline through MoreProductImgModel.writeToParcel with no
            // per-element markers, so the reader relies on the size to know where the next section
            // starts.
            dest.writeInt(images.size)
            images.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (filters == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filters.size)
            // Each entry is a key string followed by its value string; entries come out in the
            // map's iteration order, and the reader rebuilds a HashMap from them.
            filters.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        if (filtersKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filtersKey.size)
            filtersKey.forEach {
                // Each element carries its own presence flag, so a list such as [5, null] writes
                // 1, 2, 1, 5, 0.
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }
        dest.writeString(colorCode)
    }
    class Creator : Parcelable.Creator<MoreProductItem> {

        override fun createFromParcel(parcel: Parcel): MoreProductItem {
            return MoreProductItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    val list: ArrayList<MoreProductImgModel> = ArrayList(size)
                    for (index in 0 until size) {
                        list.add(MoreProductImgModel.CREATOR.createFromParcel(parcel))
                    }
                    list

                },
                if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    val map: HashMap<String,String> = HashMap(size)
                    for (index in 0 until size) {
                        // The key is read before the value because the index expression is
                        // evaluated before the assigned value.
                        map[parcel.readString()!!] = parcel.readString()!!
                    }
                    map

                },

                if (parcel.readInt() == 0) null else {
                    val size: Int = parcel.readInt()
                    val list: ArrayList<Int?> = ArrayList(size)
                    for (index in 0 until size) {
                        list.add(if (parcel.readInt() == 0) null else parcel.readInt())

                    }
                    list

                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoreProductItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreProductItem> = Creator()
    }
}
