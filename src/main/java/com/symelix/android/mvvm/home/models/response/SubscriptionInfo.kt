/*
 * Holds the installment_paid value from a Gson response as a nullable string and makes it
 * Parcelable. That one string is the whole parcel payload, so the writer and the reader stay
 * aligned without any extra markers.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionInfo(@SerializedName("installment_paid") val installmentPaid: String?) : Parcelable {
    /**
     * The string read here can be null, which fits the nullable installmentPaid without a presence
     * flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(installmentPaid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo {
            return SubscriptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
