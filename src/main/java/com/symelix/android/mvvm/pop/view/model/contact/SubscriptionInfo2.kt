/*
 * Holds a subscription's hash id and two nullable verification flags from JSON in mutable fields.
 * It stores them in a Parcel as a string followed by a presence-and-value int pair for each flag,
 * and createFromParcel reads them back in the same order.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionInfo2(
    @SerializedName("subscription_hash_id")
    var subscriptionHashId: String?,
    @SerializedName("store_otp_verified")
    var storeOtpVerified: Boolean?,
    @SerializedName("otp_verified")
    var otpVerified: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionHashId)
        // Copying the var into a local lets Kotlin smart-cast it to Boolean, which it cannot do on
        // a mutable property.
        val storeOtpVerified = storeOtpVerified
        // For example, null is written as [0], true as [1, 1] and false as [1, 0], so a null flag
        // takes one int and a set flag takes two.
        if (storeOtpVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (storeOtpVerified) 1 else 0)
        }
        val otpVerified = otpVerified
        if (otpVerified == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (otpVerified) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubscriptionInfo(subscriptionHashId=$subscriptionHashId, storeOtpVerified=$storeOtpVerified, otpVerified=$otpVerified)"
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfo2> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfo2 {
            // Each flag reads its value int only when its presence int is nonzero, and any nonzero
            // value reads as true.
            return SubscriptionInfo2(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
