/*
 * Holds a name, numeric key, url, count and selected state that Gson reads from JSON and that is
 * carried between Android components as a Parcelable. writeToParcel and the Parcel constructor use
 * one field order: name, key, url, count, selected. Each nullable number and Boolean is preceded
 * by a presence flag. CREATOR builds instances through that constructor.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SubFilter(
        @Expose @SerializedName("name") var name: String? = null,
        @Expose @SerializedName("key") var key: Int? = 0,
        @Expose @SerializedName("url") var url: String? = null,
        @Expose @SerializedName("count") var count: Int? = 0,
        @Expose @SerializedName("selected") var isSelected: Boolean? = false) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(source: Parcel) : this(
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    /**
     * Example: with key = 5 and count = null, this writes the name, then 1 and 5, then the url,
     * then a lone 0 for count. When the reader sees that 0, it skips reading a value, which keeps
     * the later fields aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        val keyValue = key
        if (keyValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(keyValue)
        }
        writeString(url)
        val countValue = count
        if (countValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(countValue)
        }
        val selected = isSelected
        if (selected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt((if (selected) 1 else 0))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubFilter> = object : Parcelable.Creator<SubFilter> {
            override fun createFromParcel(source: Parcel): SubFilter =
                    SubFilter(source)

            override fun newArray(size: Int): Array<SubFilter?> = arrayOfNulls(size)
        }
    }
}
