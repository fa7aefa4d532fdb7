/*
 * Wraps one nullable image URL, taken by Gson from the "cdn" key, and implements Parcelable so it
 * can be written to a Parcel and rebuilt from one.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CLLandingImageModel(
    @SerializedName(value = "cdn")
    var imageUrl: String?
) : Parcelable {
    /**
     * Reads back the single string that writeToParcel writes; a null URL comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<CLLandingImageModel> {
        override fun createFromParcel(parcel: Parcel): CLLandingImageModel {
            return CLLandingImageModel(parcel)
        }

        override fun newArray(size: Int): Array<CLLandingImageModel?> {
            return arrayOfNulls(size)
        }
    }
}
