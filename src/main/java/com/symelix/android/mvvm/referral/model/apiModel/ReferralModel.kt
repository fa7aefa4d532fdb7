/*
 * Holds a referral response made of a status, a list of widgets and config data, and copies it
 * through a Parcel. Each of the three parts is written in that order and is preceded by a 0/1
 * presence marker. The list adds its size and a per-element marker, so null entries survive the
 * round trip. Creator.createFromParcel must read these markers in the same order.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class ReferralModel(
    @SerializedName("status") val status: ApiErrorResponse?,
    @SerializedName("referral") val referral: ArrayList<ReferralWidgets?>?,
    @SerializedName("config_data") val configData: ConfigDataModel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are named index here, and they are passed unchanged to every nested writeToParcel.
     */
    override fun writeToParcel(out: Parcel, index: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            status.writeToParcel(out, index)
        }
        if (referral == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, a list [w, null] writes 1, 2, 1, the fields of w, then 0.
            out.writeInt(referral.size)
            for (i in referral) {
                if (i == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    i.writeToParcel(out, index)
                }
            }
        }
        if (configData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            configData.writeToParcel(out, index)
        }
    }

    class Creator : Parcelable.Creator<ReferralModel> {
        override fun createFromParcel(parcel: Parcel): ReferralModel {
            return ReferralModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ApiErrorResponse.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size written first sets both the list's capacity and the number of
                    // element markers read.
                    val size = parcel.readInt()
                    val myArray = ArrayList<ReferralWidgets?>(size)
                    for (i in 0 until size) {
                        // Each element consumes its own marker, so a null written as 0 comes back
                        // as a null entry.
                        myArray.add(if (parcel.readInt() == 0) null else ReferralWidgets.CREATOR.createFromParcel(parcel))
                    }
                    myArray
                },
                if (parcel.readInt() == 0) null else ConfigDataModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ReferralModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralModel> = Creator()
    }
}
