/*
 * Parcels the plan list by hand. The constructor reads fields in exactly the order writeToParcel
 * writes them, and the CREATOR companion rebuilds instances through that constructor.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The "data" block of the plan-of-purchase response: one entry per plan the user holds.
 */
data class Data(@SerializedName("planofpurchaseapp")
                val planOfPurchaseApp: List<Planofpurchaseapp?>?) : Parcelable {
    /**
     * Mirrors writeToParcel: a presence flag, the count, then each entry behind its own flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                if (parcel.readInt() == 0) null else Planofpurchaseapp.createFromParcel(parcel)
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (planOfPurchaseApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, [a, null] writes 1 and 2, then 1 followed by a's fields, then 0; a null
            // list writes just 0.
            parcel.writeInt(planOfPurchaseApp.size)
            planOfPurchaseApp.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because it is named CREATOR, the companion serves as the static creator that Android looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
