/*
 * Response holding a status and optional popup information, sent through a Parcel. Status goes
 * through writeParcelable, and the popup info is written inline after a 0 or 1 presence flag.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class TahLiveModel(
    var status: StatusModel?,
    @SerializedName("tah_live_popup_info")
    var tahLivePopupInfo: TahLivePopupInfo?
) : Parcelable {
    /**
     * Reads status first and then the flag. When the flag is 1, the popup fields are read in place
     * through TahLivePopupInfo.CREATOR, which must match how writeToParcel laid them down.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TahLiveModel::class.java.classLoader),
        if (parcel.readInt() == 0) null else TahLivePopupInfo.CREATOR.createFromParcel(parcel)
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        val tahLivePopupInfo = this.tahLivePopupInfo
        if (tahLivePopupInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The popup writes its own fields straight into this parcel right after flag 1, with
            // no class name, so the reader must know the type in advance.
            tahLivePopupInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TahLiveModel> {
            override fun createFromParcel(parc: Parcel) = TahLiveModel(parc)
            override fun newArray(size: Int): Array<TahLiveModel?> = arrayOfNulls(size)
        }
    }
}
