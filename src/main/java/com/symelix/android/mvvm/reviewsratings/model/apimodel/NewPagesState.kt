/*
 * Which page the UI should open next: none, images, all reviews or write review.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

sealed class NewPagesState {
    object None : NewPagesState()
    object ImagesPage : NewPagesState()
    object AllReviewsPage : NewPagesState()
    object WriteReview : NewPagesState()
}
