/*
 * Pairs an image URL with its review id and a numeric image id.
 */
package com.symelix.android.mvvm.reviewsratings.model.uimodel

data class ReviewImageModel(
    var url: String,
    var reviewId : String,
    val imageId:Int
)
