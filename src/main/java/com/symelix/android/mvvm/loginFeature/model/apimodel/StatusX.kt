/*
 * Carries a response's code, message, error fields and reward, filled by Gson, through an Android
 * Parcel. writeToParcel writes them in that order, with each nullable value behind a presence int,
 * and the Parcel constructor reads them back in the same order, passing nested objects to their
 * own CREATOR.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusX(
        @SerializedName("code")
        var code: Boolean?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("error_fields")
        var errorFields: ErrorFields?,
        @SerializedName("reward")
        var reward: Reward?
)
  : Parcelable {
    /**
     * The reward check tests != 0 where the others test == 0, but every check reads a presence int
     * of 0 as null and any other value as meaning a value follows.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else ErrorFields.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Reward.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val code = this.code
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (code) 1 else 0)
        }
        parcel.writeString(message)
        val errorFields = this.errorFields
        if (errorFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ErrorFields writes its fields inline, so they must match what ErrorFields.CREATOR
            // reads, or message-free reads of the reward would shift.
            errorFields.writeToParcel(parcel, flags)
        }
        val reward = this.reward
        if (reward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reward.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatusX> {
        override fun createFromParcel(parcel: Parcel): StatusX {
            return StatusX(parcel)
        }

        override fun newArray(size: Int): Array<StatusX?> {
            return arrayOfNulls(size)
        }
    }
}
