/*
 * Wraps an optional mutation payload that Gson reads from the JSON key data, and lets it pass
 * between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahProfileUpdate(
    @SerializedName("data")
    val `data`: TahMutationDataModel?
):Parcelable {
    /**
     * Reads the marker int first, and only on a nonzero marker does the nested creator consume the
     * payload, so this read order must mirror writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TahMutationDataModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null value, 1 marks a value that follows
        val data = this.data
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0, so this class reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahProfileUpdate> {
        override fun createFromParcel(parcel: Parcel): TahProfileUpdate {
            return TahProfileUpdate(parcel)
        }

        override fun newArray(size: Int): Array<TahProfileUpdate?> {
            return arrayOfNulls(size)
        }
    }

}
