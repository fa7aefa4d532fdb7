/*
 * Holds an image string and optional width and height parsed by Gson, and parcels them for passing
 * between Android components. writeToParcel writes the string first, then each dimension behind a
 * 0/1 presence flag. The Parcel constructor, reached through the companion CREATOR, reads them
 * back in that same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TanishiqBanner(

    @SerializedName("image")
    val image : String ?,

    @SerializedName("width")
    private val width : Int ?,

    @SerializedName("height")
    private val height : Int ?

) : Parcelable {

    /**
     * With width null and height 300, the stream holds the string, then 0, then 1 and 300, and it
     * is read back in that order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        // The flag keeps a missing width apart from a real width of 0.
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }

        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it under the name that the Parcel machinery looks up
     * for this class.
     */
    companion object CREATOR : Parcelable.Creator<TanishiqBanner> {
        override fun createFromParcel(parcel: Parcel): TanishiqBanner {
            return TanishiqBanner(parcel)
        }

        override fun newArray(size: Int): Array<TanishiqBanner?> {
            return arrayOfNulls(size)
        }
    }
}
