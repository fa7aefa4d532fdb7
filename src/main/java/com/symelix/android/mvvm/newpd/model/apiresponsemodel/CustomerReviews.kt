/*
 * Carries the review_present flag and the ratings_reviews_static_content block that Gson fills in,
 * and moves both through a Parcel. Each field is written as a 0/1 int, then its value.
 * createFromParcel consumes the same ints in the same order, so both methods must change together.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.reviewsratings.model.apimodel.ReviewsAppConfigModel
import com.google.gson.annotations.SerializedName

data class CustomerReviews(
    @SerializedName("review_present")
    val reviewPresent: Boolean?,
    @SerializedName("ratings_reviews_static_content")
    val ratingsReviewsStaticContent: ReviewsAppConfigModel?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.reviewPresent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean becomes a second int, 1 for true and 0 for false, so null takes one int
            // and true or false take two.
            out.writeInt(if (this.reviewPresent) 1 else 0)
        }
        if (this.ratingsReviewsStaticContent == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested model writes its fields inline with no length prefix, so its CREATOR must
            // read back exactly what it wrote.
            this.ratingsReviewsStaticContent.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomerReviews> {
        override fun createFromParcel(parcel: Parcel): CustomerReviews {
            // Each nullable value is preceded by a presence flag
            return CustomerReviews(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) ReviewsAppConfigModel.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CustomerReviews?> {
            return arrayOfNulls(size)
        }
    }

}
