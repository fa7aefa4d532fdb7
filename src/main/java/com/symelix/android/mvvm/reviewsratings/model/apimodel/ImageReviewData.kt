package com.symelix.android.mvvm.reviewsratings.model.apimodel

/**
 * Wraps one comment string that is private to the class.
 */
data class ImageReviewData(private var comment: String)
