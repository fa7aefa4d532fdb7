/*
 * Carries five optional listing attributes that Gson fills from the annotated JSON keys, and moves
 * them between Android components as a Parcelable whose write and read order must match.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListingParams(
    @SerializedName("type")
    val type: String?,
    @SerializedName("purity_color")
    val purityColor: String?,
    @SerializedName("material")
    val material: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("price")
    val price: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Strings go in constructor order; writeString accepts null and readString returns it, so
        // unlike the Int and Boolean fields in the other models these need no presence marker.
        out.writeString(type)
        out.writeString(purityColor)
        out.writeString(material)
        out.writeString(category)
        out.writeString(price)
    }

    companion object CREATOR : Parcelable.Creator<ListingParams> {
        override fun createFromParcel(parcel: Parcel): ListingParams {
            return ListingParams(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ListingParams?> {
            return arrayOfNulls(size)
        }
    }
}
