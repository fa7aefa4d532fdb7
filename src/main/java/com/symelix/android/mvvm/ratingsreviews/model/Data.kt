/*
 * The data object of every review response. Gson fills only the field that matches the query sent
 * and leaves the rest null.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("ratingtotags")
    val ratingtotags: List<Ratingtotag?>?,
    @SerializedName("kdi_createReviewRating")
    val createReviewInfo: SubmitReviewModel?,
    @SerializedName("kdi_getReviewsSignedUrl")
    val signedUrlInfo: ReviewsSignedUrlModel?,
    @SerializedName("kdi_checkUserReviewByResourceId")
    val checkUserReviewResource: CheckUserReviewByResource?
)
