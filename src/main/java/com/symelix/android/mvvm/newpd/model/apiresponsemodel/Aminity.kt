/*
 * Holds one amenity entry (icon, title and page type) that Gson fills from JSON, and lets it pass
 * between Android components as a Parcelable. The parcel constructor reads the three strings in
 * the same order that writeToParcel writes them, so the two must change together.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Aminity(

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("page_type")
    val pageType: String?,

    ) : Parcelable {
    /**
     * Reads are positional: the first readString fills icon and the third fills pageType, and a
     * null that was written comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(pageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Aminity> {
        override fun createFromParcel(parcel: Parcel): Aminity {
            return Aminity(parcel)
        }

        override fun newArray(size: Int): Array<Aminity?> {
            return arrayOfNulls(size)
        }
    }
}
