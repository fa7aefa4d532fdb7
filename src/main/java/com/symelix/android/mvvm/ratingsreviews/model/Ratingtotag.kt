/*
 * Top-level ratingtotags item: the tag groups for one ratingStar value.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class Ratingtotag(
    @SerializedName("ratingStar")
    val ratingStar: Int?,
    @SerializedName("ratingpositivenegativetags")
    val ratingpositivenegativetags: List<Ratingpositivenegativetag?>?
)
