/*
 * Holds a response's Status and Xclusive sections, both non-null and marked @Keep against code
 * shrinking, and moves them through a Parcel. The two sections are written back to back with no
 * presence flags, so the constructor reads Status before Xclusive to match writeToParcel.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RewardsResponseModel(
        @SerializedName("status")
        val status: Status,
        @SerializedName("xclusive")
        val xclusive: Xclusive
) : Parcelable {
    constructor(parcel: Parcel) : this(
            Status.CREATOR.createFromParcel(parcel),
            Xclusive.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * No null marker is written because both properties are non-null types. The order here fixes
     * the read order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.writeToParcel(parcel, flags)
        xclusive.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsResponseModel> {
        override fun createFromParcel(parcel: Parcel): RewardsResponseModel {
            return RewardsResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<RewardsResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
