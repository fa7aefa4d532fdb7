/*
 * A single coupon with a description and an occasion title, read from JSON by Gson and stored in a
 * Parcel as two strings.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("description")
    val description: String?,
    @SerializedName("occassion_title")
    val occassionTitle: String?
) : Parcelable {
    /**
     * Strings are read in the order writeToParcel writes them, and a null written by writeString
     * reads back as null, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(occassionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
