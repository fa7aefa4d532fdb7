/*
 * Holds an image reference with an optional width and height that Gson reads from JSON, and passes
 * it between Android components as a Parcelable. The image string goes first. Each dimension
 * follows as a presence int and then its value, and the parcel constructor reads them back in that
 * order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfidenceCallout(
    @SerializedName("image")
    val image: String?,

    @SerializedName("width")
    val width: Int?,

    @SerializedName("height")
    val height: Int?
) : Parcelable {
    /**
     * A null width uses one int (0) and a width of 320 uses two (1, 320), so a real width of 0 is
     * still told apart from null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        // Height repeats the width encoding and must stay after it, because the constructor reads
        // width first.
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

    companion object CREATOR : Parcelable.Creator<ConfidenceCallout> {
        override fun createFromParcel(parcel: Parcel): ConfidenceCallout {
            return ConfidenceCallout(parcel)
        }

        override fun newArray(size: Int): Array<ConfidenceCallout?> {
            return arrayOfNulls(size)
        }
    }
}
