/*
 * Models a reviews list load as idle, loading, succeeded, or failed with an optional message.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

sealed class ReviewsListState{

    object None : ReviewsListState()

    object Loading : ReviewsListState()

    object Success : ReviewsListState()

    data class Failure(val message: String?) : ReviewsListState()
}
