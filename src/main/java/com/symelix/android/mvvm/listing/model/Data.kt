/*
 * Wraps a single GetProducts and writes it to a Parcel by delegating entirely to it. writeToParcel
 * emits only GetProducts' own bytes, and the constructor reads them back through the
 * kotlinx.parcelize creator for GetProducts. Both sides therefore share that type's format, and
 * Data adds nothing of its own.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class Data(
    val getProducts: GetProducts
) : Parcelable {
    constructor(parcel: Parcel) : this(
        kotlinx.parcelize.parcelableCreator<GetProducts>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        getProducts.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
