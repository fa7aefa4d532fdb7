/*
 * Wraps a nullable list of Block entries that Gson fills from the "blocks" JSON array and that is
 * passed between Android components as a Parcelable. Writing and reading mirror each other. First
 * comes a list presence flag, then the size, then for each element a flag followed by that Block's
 * own parcel data.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Subsection(@Expose @SerializedName("blocks") var blocks: List<Block?>? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subsection> {
            override fun createFromParcel(source: Parcel): Subsection = Subsection(source)
            override fun newArray(size: Int): Array<Subsection?> = arrayOfNulls(size)
        }
    }

    // The list and each of its elements are preceded by a presence flag (0 = null)
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<Block?>(size)
                for (index in 0 until size) {
                    list.add(if (source.readInt() == 0) null else Block.CREATOR.createFromParcel(source))
                }
                list
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = blocks
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (block in list) {
                if (block == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    // Block must read back exactly what it writes here, because the next element's
                    // flag follows directly after it. Example: the list [b, null] writes 1, 2, 1,
                    // b's data, 0.
                    block.writeToParcel(dest, flags)
                }
            }
        }
    }
}
