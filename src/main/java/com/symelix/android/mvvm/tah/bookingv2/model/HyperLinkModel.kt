/*
 * Holds one linked phrase and its address, filled from JSON through the Gson names and sent
 * between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A phrase of the terms text and the page it links to.
 */
data class HyperLinkModel(
    @SerializedName("text")
    val text: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<HyperLinkModel> {
        override fun createFromParcel(parcel: Parcel): HyperLinkModel {
            // Reads the two strings in the order writeToParcel writes them, text then url.
            // Swapping either side would swap the fields.
            return HyperLinkModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<HyperLinkModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }
}
