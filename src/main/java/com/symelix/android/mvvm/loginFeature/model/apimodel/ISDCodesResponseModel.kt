/*
 * Wraps the dial-code list response, a status plus an optional list of ISDCodesData, parsed by
 * Gson from the status and common_config keys. The list is parcelled with a presence marker and a
 * size. Each entry goes through ISDCodesData's own parcel code, so reading depends on that format
 * staying in step.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ISDCodesResponseModel(
    @SerializedName("status")
    private val status: Status,
    @SerializedName("common_config")
    val countryCodes: List<ISDCodesData>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ISDCodesResponseModel> = object : Parcelable.Creator<ISDCodesResponseModel> {
            override fun createFromParcel(parcel: Parcel) = ISDCodesResponseModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ISDCodesResponseModel>(size)
        }
    }

    constructor(parcel: Parcel) : this(
        Status.CREATOR.createFromParcel(parcel),
        // a leading 0 marks a missing list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<ISDCodesData>(size).apply {
                for (index in 0 until size) {
                    add(ISDCodesData.CREATOR.createFromParcel(parcel))
                }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Status is not nullable here, so it is written with no presence marker, and the
        // constructor reads it first.
        status.writeToParcel(parcel, flags)
        // A null list writes a lone 0, a list of two entries writes 1, 2 and then both records,
        // and an empty list writes 1, 0.
        if (countryCodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryCodes.size)
            for (data in countryCodes) {
                data.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0
}
