/*
 * Holds one plan entry whose "data" object is a PlanData, and parcels it as an int presence flag
 * followed by PlanData's fields.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookPlan(
    @SerializedName("data")
    val data: PlanData?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PassbookPlan> {
        /**
         * PassbookPlanPurchase calls this directly for each list element. It must consume exactly
         * what writeToParcel produced, or every later element would be misread.
         */
        override fun createFromParcel(parcel: Parcel): PassbookPlan {
            return PassbookPlan(
                if (parcel.readInt() == 0) null else PlanData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PassbookPlan?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookPlanModel(clPopPassbookDataModel=$data)"
    }
}
