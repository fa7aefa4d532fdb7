/*
 * Wraps an optional XclusiveInfoModel so it can be sent through a Parcel. A presence int is
 * written first, 0 for null and 1 otherwise. When the info is present, its icon and message
 * strings follow the flag.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class XclusivePopupModel(
    @SerializedName("xclusive_info")
    var xclusiveInfo: XclusiveInfoModel?
) : Parcelable {
    class Creator : Parcelable.Creator<XclusivePopupModel> {
        override fun createFromParcel(parcel: Parcel): XclusivePopupModel {
            // A flag of 0 yields null. Otherwise the parcel goes to XclusiveInfoModel.CREATOR,
            // which reads the two strings written after the flag.
            return XclusivePopupModel(
                if (parcel.readInt() == 0) null else XclusiveInfoModel.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<XclusivePopupModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<XclusivePopupModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The mutable property is copied into a local val because a var property cannot be
        // smart-cast between the null check and the call.
        val xclusiveInfo = this.xclusiveInfo
        if (xclusiveInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            xclusiveInfo.writeToParcel(out, flags)
        }
    }
}
