/*
 * Defines the closed set of states the review submission flow reports: idle, one state per request
 * step (already-reviewed check, review info, signed URL, image upload, submit) and failures, each
 * carrying its payload or message.
 */
package com.symelix.android.mvvm.ratingsreviews.view

import com.symelix.android.mvvm.ratingsreviews.model.WriteReviewData
import kotlin.Unit
import kotlin.random.Random

sealed class ReviewSubmitState {

    // States never compare equal, so a repeated state still counts as a new one.
    override fun equals(other: Any?): Boolean = false

    /**
     * Returns a new random value on each call, so even one instance gets differing hashes.
     */
    override fun hashCode(): Int = Random.nextInt()

    /**
     * As an object, Idle keeps the base equals, so it is unequal even to itself.
     */
    object Idle : ReviewSubmitState()

    data class CheckAlreadyReviewed(
        val writeReviewData: WriteReviewData?
    ) : ReviewSubmitState()

    data class WriteReviewInfo(
        val writeReviewData: WriteReviewData?
    ) : ReviewSubmitState()

    data class SignedUrl(
        val respose: WriteReviewData?
    ) : ReviewSubmitState()

    data class UploadImgInfo(
        val respose: Unit?
    ) : ReviewSubmitState()

    data class SubmitReviewInfo(
        val status: WriteReviewData?
    ) : ReviewSubmitState()

    data class Failure(
        private val message: String?
    ) : ReviewSubmitState()

    data class SignedUrlFailure(
        private val message: String?
    ) : ReviewSubmitState()

    data class UploadImgFailure(
        private val message: String?
    ) : ReviewSubmitState()

    data class SubmitReviewFailure(
        val message: String?
    ) : ReviewSubmitState()
}
