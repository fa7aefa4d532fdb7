/*
 * Holds a list of subscription entries, which may contain nulls, plus an optional homepage widget,
 * and parcels both. writeToParcel writes the list size, then a flag and the entry for each
 * element, then a flag and the widget. createFromParcel reads them in the same order. The list
 * itself is non-null, so unlike HomeResponseModel.widgets it carries no presence flag of its own.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PlanOfPurchaseData(

    @SerializedName("subscription_info")
    val subscriptionInfo: List<SubscriptionInfo?>,

    @SerializedName("app_homepage_widget")
    val appHomepageWidget: AppHomepageWidget?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanOfPurchaseData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PlanOfPurchaseData) return false
        if (this.subscriptionInfo != other.subscriptionInfo) return false
        return this.appHomepageWidget == other.appHomepageWidget
    }

    override fun hashCode(): Int {

        // Since subscriptionInfo is non-null, its hash is used directly. An empty list with no
        // widget hashes to 1*31+0 = 31, because an empty List hashes to 1.
        val result = subscriptionInfo.hashCode() * 31
        return result + (appHomepageWidget?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("PlanOfPurchaseData(subscriptionInfo=")
        stringBuilder.append(subscriptionInfo)
        stringBuilder.append(", appHomepageWidget=")
        stringBuilder.append(appHomepageWidget)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        val size = subscriptionInfo.size
        parcel.writeInt(size)
        // Each element gets its own flag because the element type allows null. For example, the
        // list [a, null] is written as 2, 1, a, 0.
        subscriptionInfo.forEach { subscriptionInfo ->
            if (subscriptionInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                subscriptionInfo.writeToParcel(parcel, flags)
            }
        }

        val widgetFlag = if (appHomepageWidget == null) 0 else 1
        parcel.writeInt(widgetFlag)

        if (appHomepageWidget != null) {
            appHomepageWidget.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<PlanOfPurchaseData> {

        override fun createFromParcel(input: Parcel): PlanOfPurchaseData {
            val subscriptionInfoLength = input.readInt()
            // A null element read back from a 0 flag keeps its position, so the list keeps both
            // its size and its order.
            val subscriptionInfo = ArrayList<SubscriptionInfo?>(subscriptionInfoLength).apply {
                repeat(subscriptionInfoLength) {
                    add(if (input.readInt() == 0) null else SubscriptionInfo.CREATOR.createFromParcel(input))
                }
            }

            // The widget flag is read only after the whole list, because it follows the list in
            // the parcel.
            return PlanOfPurchaseData(
                subscriptionInfo,
                if (input.readInt() == 0) null else AppHomepageWidget.CREATOR.createFromParcel(
                    input
                )
            )
        }

        override fun newArray(it: Int): Array<PlanOfPurchaseData?> {
            return arrayOfNulls(it)
        }
    }
}
