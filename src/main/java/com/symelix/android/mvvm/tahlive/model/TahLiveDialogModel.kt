/*
 * Dialog content parsed from JSON through Gson field names and sent through a Parcel as six
 * strings in a fixed order. The secondary constructor and writeToParcel must keep that order in
 * step.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahLiveDialogModel(
    @SerializedName("banner_img")
    var bannerImg: String,
    var title: String,
    var message: String,
    @SerializedName("pincode_status")
    var pincodeStatus: String?,
    @SerializedName("submit_cta")
    var submitCta: String,
    @SerializedName("callback_estimate")
    var callbackEstimate: String
) : Parcelable {
    /**
     * Every field except pincodeStatus is forced non-null with !!, so a parcel carrying null in
     * any of those slots throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerImg)
        parcel.writeString(title)
        parcel.writeString(message)
        // pincodeStatus is the only nullable field. writeString accepts null and readString
        // returns it as null, so no presence flag is needed.
        parcel.writeString(pincodeStatus)
        parcel.writeString(submitCta)
        parcel.writeString(callbackEstimate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TahLiveDialogModel> {
            override fun createFromParcel(parc: Parcel) = TahLiveDialogModel(parc)
            override fun newArray(size: Int): Array<TahLiveDialogModel?> = arrayOfNulls(size)
        }
    }
}
