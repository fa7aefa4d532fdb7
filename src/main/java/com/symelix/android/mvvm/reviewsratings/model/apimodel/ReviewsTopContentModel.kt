/*
 * Carries the common reviews config and an optional status from a response, and makes both
 * parcelable. Because both fields are nullable, writeToParcel puts a 0/1 flag before each one. The
 * private constructor checks each flag before handing the Parcel to that type's creator, so the
 * two sides must keep the same order.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.login.inapp.model.Status
import com.google.gson.annotations.SerializedName

data class ReviewsTopContentModel (
    @SerializedName("common_config")
    private val commonConfig: ReviewsAppConfigModel?,
    @SerializedName("status")
    private val status: Status?
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsTopContentModel> =
            object : Parcelable.Creator<ReviewsTopContentModel> {
                override fun createFromParcel(parcel: Parcel): ReviewsTopContentModel? {
                    return ReviewsTopContentModel(parcel)
                }

                override fun newArray(size: Int): Array<ReviewsTopContentModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    private constructor(parcel: Parcel) : this(
        (if (parcel.readInt() == 0) null else ReviewsAppConfigModel.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else parcelableCreator<Status>().createFromParcel(parcel)),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The config writes its own fields inline after the flag. A null config therefore costs a
        // single int, and the reader moves straight on to the status flag.
        if (commonConfig == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            commonConfig.writeToParcel(dest, flags)
        }
        if (status == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            status!!.writeToParcel(dest, flags)
        }
    }

}
