/*
 * Holds an image string and a second private string whose Gson key is "more keys will be addded",
 * and parcels both as two strings in declaration order. The private constructor reads them back in
 * that same order, so reordering only one side would swap the two values.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("image")
    private val image: String?,
    @SerializedName("more keys will be addded")
    private val moreKeysWillBeAddded: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(moreKeysWillBeAddded)
    }

    override fun describeContents(): Int {
        return 0
    }
}
