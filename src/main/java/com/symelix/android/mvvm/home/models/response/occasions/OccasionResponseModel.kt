/*
 * Wraps only the status part of an occasion response, mapped by Gson from the status key, and
 * makes it Parcelable.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class OccasionResponseModel(
    @SerializedName("status")
    var StatusModel: StatusModel?
):Parcelable {
    /**
     * readParcelable needs a class loader to find StatusModel's CREATOR from the class name that
     * writeParcelable stored. A null written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OccasionResponseModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(StatusModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccasionResponseModel> {
        override fun createFromParcel(parcel: Parcel): OccasionResponseModel {
            return OccasionResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<OccasionResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
