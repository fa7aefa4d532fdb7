/*
 * Wraps a single animation URL from the JSON key animation_url and makes it Parcelable. The Parcel
 * constructor and writeToParcel each handle that one nullable string, and readString restores null
 * exactly as it was written.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScrollingBanner(
    @SerializedName("animation_url") val animationUrl:String? = null
) : Parcelable {
    constructor(parcel: Parcel):this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(animationUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScrollingBanner> {
        override fun createFromParcel(parcel: Parcel): ScrollingBanner =
            ScrollingBanner(parcel)

        override fun newArray(size: Int): Array<ScrollingBanner?> = arrayOfNulls(size)
    }
}
