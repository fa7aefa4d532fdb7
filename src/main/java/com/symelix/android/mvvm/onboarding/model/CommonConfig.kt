/*
 * Wraps the optional onboarding data from JSON and makes it Parcelable. The nested OnBoardingData
 * is written inline after a presence flag rather than through writeParcelable. The reader must
 * therefore call OnBoardingData.CREATOR directly, and both sides must keep this layout.
 */
package com.symelix.android.mvvm.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommonConfig(
    @Expose
    @SerializedName("onboarding_data")
    val onBoardingData: OnBoardingData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (onBoardingData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            onBoardingData.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommonConfig> {
        override fun createFromParcel(parcel: Parcel): CommonConfig {
            return CommonConfig(parcel)
        }

        override fun newArray(size: Int): Array<CommonConfig?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        onBoardingData = if (parcel.readInt() == 0) {
            null
        } else {
            OnBoardingData.CREATOR.createFromParcel(parcel)
        }
    )
}
