/*
 * Carries an optional list of MoreProductItem values, which Gson fills from the JSON key
 * "products", and moves it through an Android Parcel. writeToParcel writes a presence flag, then
 * the count, then each item's own parcel data. The private constructor reads the same sequence in
 * the same order, so the two must change together.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreProductsModel(
    @SerializedName("products")
    val products: List<MoreProductItem>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MoreProductsModel> {
        override fun createFromParcel(parcel: Parcel): MoreProductsModel {
            return MoreProductsModel(parcel)
        }

        override fun newArray(size: Int): Array<MoreProductsModel?> {
            return arrayOfNulls(size)
        }
    }

    // A leading 0 marks a null list; otherwise the item count follows.
    private constructor(parcel: Parcel) : this(parcel.readInt().let {
        // An empty list is written as 1, 0 and read back through the empty range 1..0, so it
        // returns as an empty list rather than null.
        if (it == 0) null else (1..parcel.readInt()).map {
            MoreProductItem.CREATOR.createFromParcel(parcel)
        }
    }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { product -> product.writeToParcel(parcel, flags) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
