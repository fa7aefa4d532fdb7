/*
 * Holds reward display data that Gson decodes from the annotated keys, passed between components
 * as a Parcelable. Strings are written directly, while the nullable Int and both Booleans are each
 * preceded by a presence marker so that null survives the round trip; createFromParcel reads the
 * same sequence in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reward(
    @SerializedName("title")
    val title: String?,
    @SerializedName("cta1")
    val cta1: String?,
    @SerializedName("widget_type")
    val widgetType: String?,
    @SerializedName("reward_amount")
    val rewardAmount: Int?,
    @SerializedName("is_xcl_active")
    val isXclActive: Boolean?,
    @SerializedName("is_profile_completed")
    val isProfileCompleted: Boolean?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(cta1)
        out.writeString(widgetType)
        // rewardAmount = 50 writes 1 then 50; null writes only 0, and the reader then reads no
        // value for it.
        if (rewardAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rewardAmount)
        }
        if (isXclActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // After the marker a Boolean is stored as 1 for true and 0 for false, and read back as
            // value != 0.
            out.writeInt(if (isXclActive == true) 1 else 0)
        }
        if (isProfileCompleted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isProfileCompleted == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Reward> {
        override fun createFromParcel(parcel: Parcel): Reward {
            return Reward(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Reward?> {
            return arrayOfNulls(size)
        }
    }
}
