/*
 * Describes one reviewer as Gson reads it, with the JSON "aliasNickname" value landing in name,
 * and parcels the five fields in declaration order: id, review count, latest review date, points,
 * then name.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviewer(
    @SerializedName("id") val id: Int,
    @SerializedName("totalReviewsCount") val totalReviewsCount: String,
    @SerializedName("dateOfLatestReview") val dateOfLatestReview: String,
    @SerializedName("totalExclusivePointsEarned") val totalExclusivePointsEarned: Int,
    @SerializedName("aliasNickname") val name: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reviewer> = object : Parcelable.Creator<Reviewer> {
            override fun createFromParcel(source: Parcel): Reviewer {

                // Each read mirrors a write in writeToParcel, ints and strings alternating as
                // declared; totalReviewsCount travels as a string, so it is read with readString.
                // The !! calls throw NullPointerException if a string slot was written as null.
                return Reviewer(
                    id = source.readInt(),
                    totalReviewsCount = source.readString()!!,
                    dateOfLatestReview = source.readString()!!,
                    totalExclusivePointsEarned = source.readInt(),
                    name = source.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Reviewer?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(totalReviewsCount)
        dest.writeString(dateOfLatestReview)
        dest.writeInt(totalExclusivePointsEarned)
        dest.writeString(name)

    }
}
