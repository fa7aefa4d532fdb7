/*
 * Holds an icon string and a message from the JSON keys icon and message. It writes them to a
 * Parcel as two strings in that order, and Creator reads them back in the same positional order.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XclusiveInfoModel(
    @SerializedName("icon")
    private var icon: String?,
    @SerializedName("message")
    var message: String?
) : Parcelable {

    class Creator : Parcelable.Creator<XclusiveInfoModel> {
        override fun createFromParcel(parcel: Parcel): XclusiveInfoModel {
            // readString returns null for a string written as null, so both nullable fields
            // round-trip.
            return XclusiveInfoModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<XclusiveInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XclusiveInfoModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(icon)
        out.writeString(message)
    }
}
