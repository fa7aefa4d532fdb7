/*
 * Holds one review's nullable text, rating, reviewer details, images and tags. It also carries two
 * non-null flags, isExpand (false) and isReadLess (true), as mutable per-item state.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

data class ReviewModel(
    var comments: String? = "",
    var imageUrl: ArrayList<ReviewImageModel>? = null,
    var ratings: Int? = 0,
    var reviewerName: String? = "",
    var isVerifiedPurchase: Boolean? = false,
    var id: String? = null,
    var createdAt: String? = "",
    var age: String? = "",
    var tagList: List<TagItem>? = null,
    var isExpand: Boolean = false,
    var isReadLess : Boolean = true,
    )
