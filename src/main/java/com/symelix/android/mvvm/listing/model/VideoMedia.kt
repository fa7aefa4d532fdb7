/*
 * Parcelable video entry with a nullable enabled flag and an optional url.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class VideoMedia(
    var enabled: Boolean?,
    val url: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VideoMedia> {
        override fun createFromParcel(parcel: Parcel): VideoMedia {
            return VideoMedia(parcel)
        }

        override fun newArray(size: Int): Array<VideoMedia?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Constructor to use when re-constructing object from a parcel
     *
     * @param parcel a parcel from which to read this object
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable Boolean needs two ints: 0 alone for null, else 1 followed by 1 or 0, so false
     * writes 1, 0 and null writes 0; the constructor reads the same pair before the url.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        enabled?.let {
            out.writeInt(1)
            out.writeInt(if (enabled == true) 1 else 0)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(this.url)
    }
}
