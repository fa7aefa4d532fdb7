/*
 * Holds a nullable reward amount, which Gson reads from reward_amount, and parcels it in a way
 * that keeps null apart from a real number.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("reward_amount")
    var rewardAmount: Int?
) : Parcelable {
    // A leading flag tells whether the amount is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Mirrors the parcel constructor: null is written as a lone 0, and a value as 1 followed by
     * the value, so an amount of 50 becomes the ints 1, 50. A plain writeInt could not carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val rewardAmount = this.rewardAmount
        if (rewardAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewardAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(parcel)
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
