/*
 * Pairs an icon string with a list of row strings, both filled by Gson, and passes them between
 * Android components as a Parcelable. The parcel holds the icon and then the row list, and the
 * reader reads them in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetails(
    @SerializedName("icon")
    var iconType: String?,
    @SerializedName("rows")
    var rows: ArrayList<String>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconType)
        // rows is non-null, so a list is always written, and the !! after createStringArrayList on
        // read holds.
        parcel.writeStringList(rows)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(
                parcel.readString(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
