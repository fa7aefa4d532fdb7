/*
 * Holds an optional state string, color string and enabled flag, and turns them into an Android
 * Parcel and back. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel stores its values without field names.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable

data class ProductState(
    val state: String?,
    val color: String?,
    val enabled: Boolean?
) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }


    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        parcel.writeString(color)
        parcel.writeInt(enabled.let { if (null != it) 1 else 0 })
        if (enabled != null)
            parcel.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductState> {

        override fun createFromParcel(parcel: Parcel): ProductState {
            return ProductState(parcel)
        }

        override fun newArray(size: Int): Array<ProductState?> {
            return arrayOfNulls(size)
        }
    }
}
