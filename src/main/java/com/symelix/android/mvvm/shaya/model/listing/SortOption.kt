/*
 * Holds a name, key and nullable selected state that Gson fills from JSON and that travels between
 * Android components as a Parcelable. The Parcel constructor, which CREATOR uses, must read the
 * fields in the same order that writeToParcel writes them.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SortOption(@Expose @SerializedName("name") var name: String? = null
    , @Expose @SerializedName("key") var key: String? = null
    , @Expose @SerializedName("selected") var isSelected: Boolean? = false) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortOption> {
            override fun createFromParcel(source: Parcel): SortOption = SortOption(source)
            override fun newArray(size: Int): Array<SortOption?> = arrayOfNulls(size)
        }
    }

    // A nullable Boolean is preceded by a presence flag (0 = null)
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(key)
        // Copied to a local so the null check smart-casts. Example: true is written as 1 then 1,
        // false as 1 then 0, and null as a lone 0.
        val selected = isSelected
        if (selected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (selected) 1 else 0))
        }
    }
}
