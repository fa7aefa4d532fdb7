/*
 * Carries the display text and numeric limits for the review screens and passes them between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order into the constructor's positional
 * parameters. The two orders must always match. Strings go through writeString/readString, which
 * carry null as-is. Each nullable Int is written as a presence flag followed by the value.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

import android.os.Parcel
import android.os.Parcelable

data class ReviewConfigModel(
    var title: String? = "",
    var ratingsTotalCountText: String? = "",
    var btnText: String? = "",
    var xclContent: String? = "",
    var subTitle: String? = "",
    var subContent: String? = "",
    var reviewImageTitle: String? = "",
    var maxReview: Int? = 3,
    var maxReviewCountWithoutImages: Int? = 5,
    var allReviewsPageTitle: String? = "",
    var writeReviewsPageTitle: String? = "",
    var maxImageUploadErrorMsg: String? = "",
    var allReviewsPageWriteReviewBtn: String? = "",
    var writeReviewSubTitle: String? = "",
    var writeReviewBtnTitle: String? = "",
    var totalReviewsImagesCountText: String? = "",
    var totalReviewsFooterText: String? = "",
    var reviewsLimit: Int? = 10
) : Parcelable {
    /**
     * Returns 0 because none of the fields are file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(ratingsTotalCountText)
        parcel.writeString(btnText)
        parcel.writeString(xclContent)
        parcel.writeString(subTitle)
        parcel.writeString(subContent)
        parcel.writeString(reviewImageTitle)
        // Presence flag: maxReview = 3 writes 1 then 3, while null writes only 0. The reader sees
        // the 0 and skips the second read, so the stream stays aligned.
        if (maxReview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxReview?.let { parcel.writeInt(it) }
        }
        if (maxReviewCountWithoutImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            maxReviewCountWithoutImages?.let { parcel.writeInt(it) }
        }
        parcel.writeString(allReviewsPageTitle)
        parcel.writeString(writeReviewsPageTitle)
        parcel.writeString(maxImageUploadErrorMsg)
        parcel.writeString(allReviewsPageWriteReviewBtn)
        parcel.writeString(writeReviewSubTitle)
        parcel.writeString(writeReviewBtnTitle)
        parcel.writeString(totalReviewsImagesCountText)
        parcel.writeString(totalReviewsFooterText)

        // reviewsLimit is last both here and in createFromParcel, so new fields must be added at
        // matching positions in both places.
        if (reviewsLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reviewsLimit?.let { parcel.writeInt(it) }
        }
    }

    companion object CREATOR : Parcelable.Creator<ReviewConfigModel> {
        override fun createFromParcel(parcel: Parcel): ReviewConfigModel {
            // Each argument maps by position to a constructor parameter, so every read must sit at
            // the index where writeToParcel wrote that field.
            return ReviewConfigModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for the platform to fill with unparcelled instances.
         */
        override fun newArray(size: Int): Array<ReviewConfigModel?> {
            return arrayOfNulls(size)
        }
    }
}
