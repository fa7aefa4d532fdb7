/*
 * Holds two lists of tag strings, read by Gson from "positiveTagsArray" and "negativeTagsArray",
 * and parcels them as two string lists, positive first.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewTags(
    @SerializedName("positiveTagsArray") val positiveTags: ArrayList<String>? = null,
    @SerializedName("negativeTagsArray") val negativeTags: ArrayList<String>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewTags> = object : Parcelable.Creator<ReviewTags> {
            override fun createFromParcel(source: Parcel): ReviewTags {

                // createStringArrayList reads back what writeStringList wrote, including a null
                // list, so a missing tag array stays null; the order must match writeToParcel
                // because both lists share one layout.
                return ReviewTags(
                    positiveTags = source.createStringArrayList(),
                    negativeTags = source.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<ReviewTags?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(positiveTags)
        dest.writeStringList(negativeTags)
    }
}
