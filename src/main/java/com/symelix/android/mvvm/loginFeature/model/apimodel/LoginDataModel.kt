/*
 * Wraps a login response made of an optional Status and an optional ResultLoginData, parsed by
 * Gson from the status and data keys. Each part is parcelled behind a 0 or 1 marker and is
 * otherwise written and read by that type's own parcel code.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginDataModel(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("data")
    val data: ResultLoginData?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDataModel> = object : Parcelable.Creator<LoginDataModel> {
            override fun createFromParcel(parcel: Parcel) = LoginDataModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LoginDataModel>(size)
        }
    }

    // each value is preceded by 0 when missing or 1 when present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) ResultLoginData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Status goes first and data second, because the constructor reads them in that order;
        // swapping them would misread the parcel.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0
}
