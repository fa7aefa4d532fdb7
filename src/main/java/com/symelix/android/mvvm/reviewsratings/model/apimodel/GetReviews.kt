/*
 * Parcelable reviews response mapped by Gson: positive and negative tags, rating summary, one list
 * of reviews, one of images, and counts.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetReviews(
    @SerializedName("positiveTagsArray")
    val positiveTags: ArrayList<String>?,
    @SerializedName("negativeTagsArray")
    val negativeTags: ArrayList<String>?,
    @SerializedName("maxRating")
    val maxRating: Int,
    @SerializedName("averageRating")
    val averageRating: Double?,
    @SerializedName("reviews")
    val reviews: List<Review>,
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("count")
    val count: Long?,
    @SerializedName("totalImagecount")
    val totalImagecount: Int,
) : Parcelable
