/*
 * Holds the optional "planofpurchaseapps" list of PopAppsModel items. It parcels the list as a
 * flag, a count and then each item in order, so PopLandingPageMainModel can nest it and restore
 * it.
 */
package com.symelix.android.mvvm.pop.view.model.landingpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopMainDataModel(
    @SerializedName("planofpurchaseapps")
    val planOfPurchaseApps: ArrayList<PopAppsModel>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count comes from the parcel and sets both the list capacity and how many items
            // are read. For example, a list of 2 writes 1, then 2, then two item blocks; here size
            // is 2 and repeat reads both blocks. An empty list writes 1, 0 and comes back as an
            // empty list, not null.
            val size = parcel.readInt()
            ArrayList<PopAppsModel>(size).apply {
                repeat(size) { add(PopAppsModel.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 marks whether the list is present, followed by its size and items
            if (planOfPurchaseApps == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(planOfPurchaseApps.size)
                for (item in planOfPurchaseApps) {
                    // Each PopAppsModel writes its own flag and nested fields inline, so items sit
                    // back to back with no separators.
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPOPMainData(popModel=$planOfPurchaseApps)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopMainDataModel> {
            override fun createFromParcel(parcel: Parcel): PopMainDataModel {
                return PopMainDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PopMainDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
