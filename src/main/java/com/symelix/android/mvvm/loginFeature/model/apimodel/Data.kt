/*
 * Wraps an optional merge-profile record returned by the API and makes it Parcelable.
 * writeToParcel writes a presence int, and the nested record follows only when present. The Parcel
 * constructor reads that int first, then hands the same parcel to MergeProfileInfo's creator.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("merge_profile_info")
    var mergeProfileInfo: MergeProfileInfo?
): Parcelable {
    // A presence flag precedes the nested profile info
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MergeProfileInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * A null record costs one int, 0. A present one writes 1 and then its own fields, in the order
     * MergeProfileInfo reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val mergeProfileInfo = this.mergeProfileInfo
        if (mergeProfileInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mergeProfileInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
