/*
 * Holds the optional saveSubscription block, the same SubscriptionInfoWrapper type that
 * ContactSubmitResponseData carries. It parcels that block behind a 0/1 presence int.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NomineeSaveResponseData(
    @SerializedName("saveSubscription")
    val saveSubscription: SubscriptionInfoWrapper?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (saveSubscription == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            saveSubscription.writeToParcel(out, flags)
        }
    }

    class NomineeSaveResponseDataCreator : Parcelable.Creator<NomineeSaveResponseData> {
        /**
         * Reads the marker, then hands the Parcel to SubscriptionInfoWrapper.CREATOR only when the
         * marker is non-zero. This relies on that creator reading exactly what its writeToParcel
         * wrote.
         */
        override fun createFromParcel(`in`: Parcel): NomineeSaveResponseData {
            return NomineeSaveResponseData(
                saveSubscription = if (`in`.readInt() == 0) null else SubscriptionInfoWrapper.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<NomineeSaveResponseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NomineeSaveResponseData> = NomineeSaveResponseDataCreator()
    }
}
