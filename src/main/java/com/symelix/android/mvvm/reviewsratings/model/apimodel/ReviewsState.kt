/*
 * Models a reviews load as idle, loading, succeeded, or failed with a nullable message.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

sealed class ReviewsState{

    object None : ReviewsState()

    object Loading : ReviewsState()

    object Success : ReviewsState()

    data class Failure(val message: String?) : ReviewsState()
}
