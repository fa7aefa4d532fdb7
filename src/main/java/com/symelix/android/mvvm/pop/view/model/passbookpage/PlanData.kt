/*
 * Describes a passbook plan: an active-plans string, an optional list of subscription entries and
 * an optional no-plan object. The Parcel layout is the string, then a flag, count and elements for
 * the list, then the no-plan object. Unlike the other wrappers in this package, the nested objects
 * go through writeParcelable. Each one therefore carries its class name and is rebuilt by
 * readParcelable using PlanData's class loader.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanData(
    @SerializedName("active_plans")
    val activePlans: String?,
    @SerializedName("subscription_info")
    val subscriptionInfo: ArrayList<PassbookPlanSubsInfoModel>?,
    @SerializedName("no_plan_data")
    val noPlanData: PopNoPlanDataModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlanData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PlanData {
            val activePlans = parcel.readString()
            val list: ArrayList<PassbookPlanSubsInfoModel?>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // readParcelable finds the element's creator from the class name stored with
                    // it. An element written as null reads back as null, hence the nullable
                    // element type before the final cast.
                    list.add(parcel.readParcelable(PlanData::class.java.classLoader))
                }
            }
            // Read after the whole list so the order matches writeToParcel. A null noPlanData
            // needs no separate flag, because writeParcelable records the null itself.
            val noPlanData: PopNoPlanDataModel? = parcel.readParcelable(PlanData::class.java.classLoader)
            return PlanData(
                activePlans,
                list as ArrayList<PassbookPlanSubsInfoModel>?,
                noPlanData
            )
        }

        override fun newArray(size: Int): Array<PlanData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activePlans)
        if (subscriptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionInfo.size)
            for (info in subscriptionInfo) {
                parcel.writeParcelable(info, flags)
            }
        }
        parcel.writeParcelable(noPlanData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPlanDataModel(activePlans=$activePlans, clPopPlanSubsInfoModel=$subscriptionInfo" +
                ", clPopNoPlanDataModel=$noPlanData)"
    }
}
