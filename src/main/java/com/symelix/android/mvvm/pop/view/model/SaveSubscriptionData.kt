/*
 * Holds one subscription hash id, read by Gson from "subscription_hash_id", and carries it through
 * a Parcel. writeToParcel writes that single string, and the creator reads it back from the same
 * position. The two must stay in step.
 */
package com.symelix.android.mvvm.pop.view.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaveSubscriptionData(
    @SerializedName("subscription_hash_id") @Expose private val subscriptionHashId: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveSubscriptionData> =
            SaveSubscriptionDataCreator()
    }

    class SaveSubscriptionDataCreator : Parcelable.Creator<SaveSubscriptionData> {
        override fun createFromParcel(parcel: Parcel): SaveSubscriptionData {
            // readString returns null when a null id was written.
            return SaveSubscriptionData(parcel.readString())
        }

        override fun newArray(size: Int): Array<SaveSubscriptionData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(subscriptionHashId)
    }

}
