/*
 * Server reply to a lead request, holding a status and optional success-page data and sent through
 * a Parcel. Status goes through writeParcelable, while the success info is written inline behind a
 * presence flag.
 */
package com.symelix.android.mvvm.tahlive.model

import android.os.Parcel
import android.os.Parcelable

import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class TahLiveLeadResponseModel(
    var status: StatusModel?,
    @SerializedName("tah_live_success_info")
    var tahLiveSuccessInfo: TahLiveSuccessPageModel?
) : Parcelable {
    /**
     * readParcelable uses this class's class loader to rebuild status. The success info is read
     * through TahLiveSuccessPageModel.CREATOR only when the flag that follows is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(TahLiveLeadResponseModel::class.java.classLoader),
        if (parcel.readInt() == 0) null else TahLiveSuccessPageModel.CREATOR.createFromParcel(parcel)
    )


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable stores the class name with the object, and a null status is written as
        // null and read back as null.
        parcel.writeParcelable(status, flags)
        val tahLiveSuccessInfo = this.tahLiveSuccessInfo
        if (tahLiveSuccessInfo == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Written without class information, so the reader must call
            // TahLiveSuccessPageModel.CREATOR directly once it sees flag 1.
            tahLiveSuccessInfo.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TahLiveLeadResponseModel> {
            override fun createFromParcel(parc: Parcel) = TahLiveLeadResponseModel(parc)
            override fun newArray(size: Int): Array<TahLiveLeadResponseModel?> =
                arrayOfNulls(size)
        }
    }
}
