/*
 * Wraps the cart_id string from a JSON response and parcels it as a single string, which the
 * private constructor reads back. Parcel's writeString and readString carry null, so a missing id
 * stays null after the round trip.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewCartIdModel(
    @SerializedName("cart_id")
    val cartId: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<NewCartIdModel> {
        override fun createFromParcel(parcel: Parcel): NewCartIdModel {
            return NewCartIdModel(parcel)
        }

        override fun newArray(size: Int): Array<NewCartIdModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(parcel.readString()) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartId)
    }

    override fun describeContents(): Int {
        return 0
    }
}
