/*
 * Carries the optional purchase-plan payload that Gson reads from the "data" key and lets it
 * travel through an Android Parcel. writeToParcel and the Parcel constructor mirror each other:
 * first an int presence flag, then the nested PlanOfPurchaseData's own fields, which its CREATOR
 * reads back.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Planofpurchaseapp(@SerializedName("data")
                             val data: PlanOfPurchaseData?) : Parcelable {
    /**
     * Reads the flag written by writeToParcel. A value of 0 gives null data and reads nothing
     * more, while any other value reads the nested object from the same parcel position.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else PlanOfPurchaseData.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the nested data
        if (data == null) {
            // Null data writes only this int, so the reader must stop after it.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Planofpurchaseapp> {
        override fun createFromParcel(parcel: Parcel): Planofpurchaseapp {
            return Planofpurchaseapp(parcel)
        }

        override fun newArray(size: Int): Array<Planofpurchaseapp?> {
            return arrayOfNulls(size)
        }
    }
}
