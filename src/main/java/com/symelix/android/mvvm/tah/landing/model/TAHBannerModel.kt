/*
 * Describes a banner with a title, an image and an integer size, parsed by Gson and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package com.symelix.android.mvvm.tah.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TAHBannerModel(
    @SerializedName("title")
    val title:String? = null,
    @SerializedName("image")
    val image:String? = null,
    @SerializedName("image_height")
    val imageHeight:Int? = null,
    @SerializedName("image_width")
    val imageWidth:Int? = null
) : Parcelable {
    // Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Each nullable size is written as a lone 0 flag, or as a 1 flag followed by the value, so a
     * height of 120 writes 1 and then 120.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        if (imageHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageHeight)
        }
        if (imageWidth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imageWidth)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * TAHFaqModel also calls this directly to read a nested banner.
     */
    companion object CREATOR : Parcelable.Creator<TAHBannerModel> {
        override fun createFromParcel(parcel: Parcel): TAHBannerModel {
            return TAHBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<TAHBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
