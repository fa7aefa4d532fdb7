/*
 * Holds the api_url string from JSON and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor each move that one nullable string, so any field added
 * later needs matching write and read steps in the same position.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimilarProducts(
    @SerializedName("api_url") val apiUrl:String? = null
) : Parcelable {
    constructor(parcel: Parcel):this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimilarProducts> {
        override fun createFromParcel(parcel: Parcel): SimilarProducts {
            return SimilarProducts(parcel)
        }

        override fun newArray(size: Int): Array<SimilarProducts?> {
            return arrayOfNulls(size)
        }
    }
}
