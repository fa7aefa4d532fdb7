/*
 * Holds one media entry (a type and a url string) mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The Parcel constructor reads both strings back in the same
 * order that writeToParcel writes them.
 */
package com.symelix.android.mvvm.shaya.model.listing

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(url)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(source: Parcel): Media = Media(source)
            // Creates an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
