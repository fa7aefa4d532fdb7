/*
 * Models the save-subscription response: a Status plus optional SaveSubscriptionData, both also
 * carried through a Parcel. The parcel layout is the status parcelable, then an int flag, then the
 * nested fields when the flag is 1. With info "x" it holds status, 1, "x"; with null info it holds
 * status, 0.
 */
package com.symelix.android.mvvm.pop.view.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveSubscriptionResponseData(@SerializedName("status") @Expose val status: Status?,
                                        @SerializedName("save_subscription_info") @Expose private val subscriptionInfo: SaveSubscriptionData?): Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SaveSubscriptionResponseData> =
            SaveSubscriptionResponseDataCreator()
    }

    class SaveSubscriptionResponseDataCreator : Parcelable.Creator<SaveSubscriptionResponseData> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionResponseData {
            // Reads in the order writeToParcel writes. This class's classLoader is passed so the
            // Status class can be loaded.
            return SaveSubscriptionResponseData(parcel.readParcelable(SaveSubscriptionResponseData::class.java.classLoader),
                if (parcel.readInt() == 0) null else SaveSubscriptionData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SaveSubscriptionResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(status, flags)

        // The 0 or 1 flag marks null, since the nested fields carry no marker of their own.
        if (subscriptionInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written directly instead of through writeParcelable, so no class name precedes it.
            // This matches the direct CREATOR.createFromParcel read.
            subscriptionInfo.writeToParcel(out, flags)
        }
    }

}
