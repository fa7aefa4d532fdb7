/*
 * Wraps the reviews response data together with an optional status, and makes the pair parcelable.
 * The Parcel holds data first with no flag, then a 0/1 flag followed by the status if one is
 * present. The private constructor reads both back in that order.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.login.inapp.model.Status
import com.google.gson.annotations.SerializedName

data class ReviewsDataModel (
    @SerializedName("data")
    val data: ReviewResponseData,
    @SerializedName("status")
    private val status: Status?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewsDataModel> =
            object : Parcelable.Creator<ReviewsDataModel> {
                override fun createFromParcel(parcel: Parcel): ReviewsDataModel? {
                    return ReviewsDataModel(parcel)
                }

                override fun newArray(size: Int): Array<ReviewsDataModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
    /**
     * Reads data with no flag check because writeToParcel writes it unconditionally.
     * parcelableCreator looks up the Parcelable creator of Status by its type.
     */
    private constructor(parcel: Parcel) : this(
        (ReviewResponseData.CREATOR.createFromParcel(parcel)),
        (if (parcel.readInt() == 0) null else parcelableCreator<Status>().createFromParcel(parcel)),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
        if (status == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            status!!.writeToParcel(dest, flags)
        }
    }

}
