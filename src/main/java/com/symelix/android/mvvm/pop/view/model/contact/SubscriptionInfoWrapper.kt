/*
 * Pairs the saved subscription info from the JSON key "save_subscription_info" with the reply's
 * status. Both go into a Parcel as flag-prefixed nested objects, the subscription first and then
 * the status.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class SubscriptionInfoWrapper(
    @SerializedName("save_subscription_info")
    var subscriptionInfo: SubscriptionInfo2?,
    @SerializedName("status")
    var status: ApiErrorResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast on the mutable property and reads it once, so the
        // flag and the nested fields written below come from the same value.
        val subscriptionInfo = subscriptionInfo
        if (subscriptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionInfo.writeToParcel(parcel, flags)
        }
        val status = status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfoWrapper> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfoWrapper {
            // The subscription block is read to its end before the status flag is read, mirroring
            // the order in writeToParcel.
            return SubscriptionInfoWrapper(
                if (parcel.readInt() == 0) null else SubscriptionInfo2.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SubscriptionInfoWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
