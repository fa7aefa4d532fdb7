/*
 * Holds an image string and a user token from a guest response and Parcels them as two nullable
 * strings, written and read in the same order.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TahGuestDataModel(
    @SerializedName("image")
    val image: String?,
    @SerializedName("user_token")
    val userToken: String?
): Parcelable {
    /**
     * Both reads accept null, so a missing image or token survives the round trip; swapping the
     * order would exchange the two values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(userToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahGuestDataModel> {
        override fun createFromParcel(parcel: Parcel): TahGuestDataModel {
            return TahGuestDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TahGuestDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
