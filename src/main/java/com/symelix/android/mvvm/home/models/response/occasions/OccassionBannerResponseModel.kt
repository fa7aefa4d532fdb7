/*
 * Top level of the occasion banner response: Gson fills a Coupons tree and a Status, and the whole
 * object passes through a Parcel as one unit.
 */
package com.symelix.android.mvvm.home.models.response.occasions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OccassionBannerResponseModel(
    @SerializedName("coupons")
    val coupons: Coupons?,
    @SerializedName("status")
    val status: Status?
) : Parcelable {
    /**
     * Each part is guarded by a 0/1 flag and then decoded inline by its CREATOR, with no stored
     * class name, so the read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Coupons.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coupons.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccassionBannerResponseModel> {
        override fun createFromParcel(parcel: Parcel): OccassionBannerResponseModel {
            return OccassionBannerResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<OccassionBannerResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
