/*
 * Holds one set of review results: tags, rating summary, the reviews, their count and an image
 * total.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

data class ReviewResponseModel(
    var tagList: List<TagItem>? = null,
    var maxRating: Int? = 0,
    var averageRating: Double? = 0.0,
    var reviews: List<ReviewModel>? = null,
    var count: Long? = null,
    var totalImagecount: Int? = 0,
)
