/*
 * Holds two titles and an image link from JSON, and passes them through a Parcel as three strings.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName("title_1")
    val title1: String?,
    @SerializedName("title_2")
    val title2: String?,
    @SerializedName("image_link")
    val imageLink: String?
) : Parcelable {

    /**
     * The order here must match createFromParcel: title1, title2, imageLink. writeString accepts
     * null, and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title1)
        parcel.writeString(title2)
        parcel.writeString(imageLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        /**
         * Reads the three strings by position, so swapping two writes would silently swap the
         * titles without any error.
         */
        override fun createFromParcel(parcel: Parcel): Value {
            return Value(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
