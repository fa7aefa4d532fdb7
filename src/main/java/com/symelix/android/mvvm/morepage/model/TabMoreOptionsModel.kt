/*
 * Flattens a more-page section, made of four strings and a list of TabMoreOptionItem entries, into
 * a Parcel and restores it. The list may itself be null or hold null entries. Each item is written
 * inline through its own writeToParcel and read back through TabMoreOptionItem.CREATOR, so the
 * read and write orders of both classes must stay matched.
 */
package com.symelix.android.mvvm.morepage.model

import android.os.Parcel
import android.os.Parcelable

data class TabMoreOptionsModel(
    val img: String? = null,
    val title: String? = null,
    val type: String? = null,
    val contentType: String? = null,
    val items: ArrayList<TabMoreOptionItem?>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(img)
        out.writeString(title)
        out.writeString(type)
        out.writeString(contentType)
        // List layout: flag 0 for null, otherwise 1 and the size, then for each entry 0 for null
        // or 1 followed by the item's fields; for example [a, null] writes 1, 2, 1, a's fields, 0.
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            for (item in items) {
                if (item == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    // The item is written inline without a class name, so the reader must already
                    // know its type; using writeParcelable here would need a matching change in
                    // createFromParcel.
                    item.writeToParcel(out, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<TabMoreOptionsModel> {
        override fun createFromParcel(parcel: Parcel): TabMoreOptionsModel {
            val imgValue = parcel.readString()
            val titleValue = parcel.readString()
            val typeValue = parcel.readString()
            val contentTypeValue = parcel.readString()
            val itemsIsNull = parcel.readInt()
            val items = if (itemsIsNull == 0) {
                null
            } else {
                val listSize = parcel.readInt()
                val itemsList = ArrayList<TabMoreOptionItem?>(listSize)
                for (i in 0 until listSize) {
                    // The per-entry flag keeps null positions, so the restored list has the same
                    // size and order.
                    if (parcel.readInt() == 0) {
                        itemsList.add(null)
                    } else {
                        // Reads the nested item's fields straight from the parcel's current
                        // position.
                        val item = TabMoreOptionItem.CREATOR.createFromParcel(parcel)
                        itemsList.add(item)
                    }
                }
                itemsList
            }
            return TabMoreOptionsModel(imgValue,
                titleValue,
                typeValue,
                contentTypeValue,
                items)
        }

        override fun newArray(size: Int): Array<TabMoreOptionsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TabMoreOptionsModel> = Creator()
    }
}
