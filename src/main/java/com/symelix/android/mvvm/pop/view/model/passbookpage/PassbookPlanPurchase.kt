/*
 * Turns the "planofpurchaseapps" array into a list of PassbookPlan items and parcels it as a flag,
 * a count, then each plan in order. Elements are written and read inline through PassbookPlan's
 * own methods rather than writeParcelable. No class name is stored, so reading depends on both
 * sides using PassbookPlan as the element type.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookPlanPurchase(
    @SerializedName("planofpurchaseapps")
    val planOfPurchaseApps: ArrayList<PassbookPlan>?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PassbookPlanPurchase> {
        override fun createFromParcel(parcel: Parcel): PassbookPlanPurchase {
            val list: ArrayList<PassbookPlan>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The count read here drives the loop. For a list of two plans the stream is 1, 2,
                // then the fields of both plans. An empty list is written as 1, 0 and reads back
                // as an empty list, not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(PassbookPlan.createFromParcel(parcel))
                }
            }
            return PassbookPlanPurchase(list)
        }

        override fun newArray(size: Int): Array<PassbookPlanPurchase?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then the size, then each plan
        if (planOfPurchaseApps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planOfPurchaseApps.size)
            for (plan in planOfPurchaseApps) {
                plan.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookPlanPurchaseModel(clPopPassbookPlanOfPurchaseModel=$planOfPurchaseApps)"
    }
}
