/*
 * Wraps the list found under the JSON key planofpurchaseapps. Parcelize writes each ThankyouModel
 * element in order, and a missing key leaves the list null rather than empty.
 */
package com.symelix.android.mvvm.pop.view.model.thankyoupage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlanOfPurchaseModel(
    @SerializedName("planofpurchaseapps") val planOfPurchaseApps: ArrayList<ThankyouModel>?
) : Parcelable {
    override fun toString(): String {
        // The list prints through each element's own toString.
        return "CLPopTqPlanOfPurchaseModel(clPopTqPlanOfPurchaseModel=$planOfPurchaseApps)"
    }

    override fun describeContents(): Int {
        return 0
    }
}
