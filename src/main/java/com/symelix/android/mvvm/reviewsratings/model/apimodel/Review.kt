/*
 * Parcelable review parsed by Gson, with rating, comment, images, reviewer and tags, plus the
 * mutable tagList and isExpand fields.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcelable
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Review(
    @SerializedName("verifiedPurchase")
    val verifiedPurchase: Boolean,
    @SerializedName("id")
    val id: String?,
    @SerializedName("reviewerId")
    val reviewerId: String?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("reviewer")
    val reviewer: Reviewer?,
    val createdAt: String?,
    val age: String?,

    @SerializedName("reviewTags")
    val reviewTags: ReviewTags?,

    var tagList: List<TagItem>?,

    var isExpand: Boolean,
) : Parcelable
