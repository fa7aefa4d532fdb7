/*
 * Gson-mapped listing model carrying a screen title, button text and a string-to-string parameter
 * map, and transferable through an Android Parcel. The parcel holds both strings, then a 0/1 flag
 * for the map. When the map is present, its entry count follows, then alternating key and value
 * strings. The parcel constructor reads back the same sequence.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CollectionListing(

    @SerializedName("screen_title")
    @Expose
    val screenTitle: String?,

    @SerializedName("button_text")
    @Expose
    val buttonText: String?,

    @SerializedName("params")
    @Expose
    val params: HashMap<String, String>?,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The count decides how many key/value pairs are read; for example, a map of a→1 and
            // b→2 is written as 1, 2, a, 1, b, 2, in the map's iteration order.
            val size = parcel.readInt()
            // Entries are read as written, null keys or values included
            @Suppress("UNCHECKED_CAST")
            (HashMap<String?, String?>(size).apply {
                for (i in 0..<size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as HashMap<String, String>)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(screenTitle)
            writeString(buttonText)
            if (params == null) writeInt(0) else {
                writeInt(1)
                writeInt(params.size)
                // Entries go out in HashMap iteration order, which does not matter because the
                // reader rebuilds a map rather than a list.
                for ((key, value) in params) {
                    writeString(key)
                    writeString(value)
                }
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CollectionListingModel(screenTitle=$screenTitle, buttonText=$buttonText, params=$params)"
    }

    companion object CREATOR : Parcelable.Creator<CollectionListing> {
        override fun createFromParcel(parcel: Parcel): CollectionListing {
            return CollectionListing(parcel)
        }

        override fun newArray(size: Int): Array<CollectionListing?> {
            return arrayOfNulls(size)
        }
    }
}
