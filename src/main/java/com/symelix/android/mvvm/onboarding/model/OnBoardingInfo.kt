/*
 * Top-level onboarding response holding the common config and a Status, made Parcelable so it can
 * be passed along. The config is nested inline behind a presence flag. The status goes through
 * writeParcelable, which also records its class so readParcelable can rebuild it with this class's
 * loader.
 */
package com.symelix.android.mvvm.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OnBoardingInfo(
    @Expose
    @SerializedName("common_config")
    val commonConfig: CommonConfig?,
    @Expose
    val status: Status?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (commonConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            commonConfig.writeToParcel(out, flags)
        }
        out.writeParcelable(status, flags)
    }

    companion object CREATOR : Parcelable.Creator<OnBoardingInfo> {
        override fun createFromParcel(parcel: Parcel): OnBoardingInfo {
            return OnBoardingInfo(parcel)
        }

        override fun newArray(size: Int): Array<OnBoardingInfo?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        commonConfig = if (parcel.readInt() == 0) {
            null
        } else {
            CommonConfig.CREATOR.createFromParcel(parcel)
        },
        status = parcel.readParcelable(OnBoardingInfo::class.java.classLoader)
    )
}
