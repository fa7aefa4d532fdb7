/*
 * Holds six titles and subtitles for phone, order and xcl entries as Gson reads them from JSON,
 * and carries them through a Parcel. The parcel order follows declaration order: phoneTitle,
 * orderTitle, orderSubtitle, phoneSubtitle, xclSubtitle, xclTitle. This order does not group each
 * title with its subtitle, and it must stay identical in writeToParcel and the parcel constructor.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDetailsList(
    @SerializedName("phone_title") val phoneTitle: String?,
    @SerializedName("order_title") val orderTitle: String?,
    @SerializedName("order_subtitle") val orderSubtitle: String?,
    @SerializedName("phone_subtitle") val phoneSubtitle: String?,
    @SerializedName("xcl_subtitle") val xclSubtitle: String?,
    @SerializedName("xcl_title") val xclTitle: String?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phoneTitle)
        parcel.writeString(orderTitle)
        parcel.writeString(orderSubtitle)
        parcel.writeString(phoneSubtitle)
        parcel.writeString(xclSubtitle)
        parcel.writeString(xclTitle)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsList> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsList {
            return OrderDetailsList(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetailsList?> {
            return arrayOfNulls(size)
        }
    }
}
