/*
 * Wraps the optional profileUpdate result of a mutation response and Parcels it as a presence int
 * followed, when non-null, by ProfileUpdateModel's own Parcel data.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TahMutationDataModel(
    @SerializedName("profileUpdate")
    val profileUpdate: ProfileUpdateModel?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            ProfileUpdateModel.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (profileUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileUpdate.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahMutationDataModel> {
        override fun createFromParcel(parcel: Parcel): TahMutationDataModel {
            return TahMutationDataModel(parcel)
        }

        override fun newArray(size: Int): Array<TahMutationDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
