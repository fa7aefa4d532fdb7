/*
 * Holds the state of a write-review screen: SKU, product name, star rating, selected positive and
 * negative tags, and review text. It runs review network calls through ReviewRepository on IO
 * coroutines in viewModelScope and reports every outcome as a ReviewSubmitState on the single
 * `events` flow. Each public network action first emits Idle, then one success or failure state
 * chosen by the matching emit helper. The tag checks and the submit request both read the
 * truncated star rating. The track methods add screen fields to the map from buildBaseParams and
 * hand it to ReviewAnalytics.
 */
package com.symelix.android.mvvm.ratingsreviews.viewmodel

import android.app.Application
import androidx.databinding.ObservableFloat
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.ratingsreviews.ReviewRepository
import com.symelix.android.mvvm.ratingsreviews.model.Ratingtotag
import com.symelix.android.mvvm.ratingsreviews.model.WriteReviewData
import com.symelix.android.mvvm.ratingsreviews.view.ReviewSubmitState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response

class RatingsReviewsViewModel(app: Application) : BaseViewModel2(app) {

    /**
     * Analytics sink. Each track method builds a new map and passes it to one method on this
     * object.
     */
    private val logEvent = ReviewAnalytics(app)

    /**
     * pdp and desktop are read only by buildBaseParams, where they set SW_Pagetype and Device
     * type.
     */
    var pdp: Boolean = false
    var desktop: Boolean = false

    var sku: String = ""
    var productName: String = ""
    /**
     * Every reader truncates this value with toInt(), so 3.7 counts as 3 stars for tag matching,
     * submission and analytics.
     */
    val rating = ObservableFloat(0f)
    var writeReviewsContent: WriteReviewsContent? = null
    /**
     * The caller fills these lists. getSubmitReviewInfo formats them into the request, and the
     * submit track methods report their sizes and contents.
     */
    val positiveTags = ArrayList<String>()
    val negativeTags = ArrayList<String>()
    var reviewText: String = ""
    var reviewTitle: String = ""

    /**
     * A default MutableSharedFlow has no replay and no buffer. Events emitted while nothing
     * collects are lost, so a collector must be active before any action starts.
     */
    private val mutableEvents = MutableSharedFlow<ReviewSubmitState>()
    val events: SharedFlow<ReviewSubmitState> = mutableEvents.asSharedFlow()

    // =====================================================
    // PUBLIC ACTIONS
    // =====================================================

    fun getWriteReviewInfo() {
        // Emission happens on an IO thread. The collector decides which thread it handles states
        // on.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The Idle reset comes before the result state, so collectors see Idle and then
                // exactly one outcome per call.
                mutableEvents.emit(ReviewSubmitState.Idle)
                val response =
                    ReviewRepository.fetchRatingTags()
                emitWriteInfoResponse(response)
            } catch (e: Exception) {
                // An exception here produces the generic Failure state, the same state
                // emitWriteInfoResponse uses for a non-success response.
                emitCheckError(e)
            }
        }
    }

    /**
     * Reads the current `sku` field, so set sku before calling. The result arrives as
     * CheckAlreadyReviewed or Failure.
     */
    fun checkAlreayReviewed() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableEvents.emit(ReviewSubmitState.Idle)
                val response =
                    ReviewRepository.checkUserReview(sku)
                emitCheckResponse(response)

            } catch (e: Exception) {
                emitCheckError(e)
            }
        }
    }

    fun getSignedUrl() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableEvents.emit(ReviewSubmitState.Idle)
                val response =
                    ReviewRepository.fetchSignedUrl(sku)
                emitSignedUrlResponse(response)

            } catch (e: Exception) {
                // Signed-URL problems get their own SignedUrlFailure state, so collectors can tell
                // them apart from the generic Failure.
                emitSignedUrlError(e)
            }
        }
    }

    /**
     * A null fileName throws at `!!` inside the try. It is therefore reported as UploadImgFailure
     * carrying the exception message, not thrown to the caller.
     */
    fun uploadToAws(fileName: String?, requestFile: RequestBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableEvents.emit(ReviewSubmitState.Idle)
                val response =
                    ReviewRepository.uploadImage(fileName!!, requestFile)
                emitUploadResponse(response)

            } catch (e: Exception) {
                emitUploadError(e)
            }
        }
    }

    /**
     * Tags and images are formatted on the calling thread before launch, so the request uses the
     * lists as they are at call time. For example, positive ["Good","Fast"], negative ["Slow"] and
     * images ["u1"] give tag1 `positive:["Good", "Fast"]`, tag2 `, negative:"Slow"` and tag3
     * `images:["u1"]`.
     */
    fun getSubmitReviewInfo(preSignedUrl: ArrayList<String>) {
        val ratingStars = rating.get().toInt()
        // Any rating below 1.0 truncates to 0, for example 0.5 becomes 0. The method then returns
        // without a request and without emitting any state.
        if (ratingStars == 0) return
        AppUtils.ignoreTrackingEventAlt("Jordan_WriteReview--->","query to Submit Review mRating : ${rating.get()}")
        val imagesFormatted = formatImages(preSignedUrl)
        val positiveFormatted = formatPositiveTags(positiveTags)
        val negativeFormatted = formatNegativeTags(negativeTags)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableEvents.emit(ReviewSubmitState.Idle)
                val response =
                    ReviewRepository.submitReview(
                        sku = sku,
                        comment = reviewText,
                        tag1 = positiveFormatted,
                        tag2 = negativeFormatted,
                        tag3 = imagesFormatted,
                        rating = ratingStars
                    )
                // A non-success response becomes SubmitReviewFailure, and an exception does the
                // same through emitSubmitError.
                emitSubmitResponse(response)

            } catch (e: Exception) {
                emitSubmitError(e)
            }
        }
    }

    /**
     * Returns true as soon as an entry whose ratingStar equals the truncated rating has an enabled
     * tag whose type contains "POSITIVE". `break@loop` leaves both loops. A null or empty list, or
     * no matching entry, gives false. For example, at rating 4.0 with entry star 4 holding
     * [disabled POSITIVE, enabled NEGATIVE], this returns false.
     */
    fun hasPositiveTag(ratingTags: List<Ratingtotag>?): Boolean {
        var hasPositiveTag = false
        val ratingTagsSize = ratingTags?.size ?: 0
        if (ratingTagsSize > 0 && ratingTags != null) {
            loop@ for (i in ratingTags.indices) {
                val ratingStar = ratingTags[i].ratingStar
                val rating = rating.get().toInt()
                val ratingPositiveNegativeTag = ratingTags[i].ratingpositivenegativetags
                if (ratingStar != null && ratingStar == rating && !ratingPositiveNegativeTag.isNullOrEmpty() && ratingPositiveNegativeTag.size > 0) {
                    for (j in ratingPositiveNegativeTag.indices) {
                        val enable = ratingPositiveNegativeTag[j]?.enable == true
                        val type = ratingPositiveNegativeTag[j]?.type ?: ""
                        if (enable && type.contains("POSITIVE")) {
                            hasPositiveTag = true
                            break@loop
                        }
                    }
                }
            }
        }
        return hasPositiveTag
    }

    /**
     * Mirrors hasPositiveTag with the substring "NEGATIVE". For the rating 4.0 example above, this
     * returns true.
     */
    fun hasNegativeTag(ratingTags: List<Ratingtotag>?): Boolean {
        var hasNegativeTag = false
        val ratingTagsSize = ratingTags?.size ?: 0
        if (ratingTagsSize > 0 && ratingTags != null) {
            loop@ for (i in ratingTags.indices) {
                val ratingStar = ratingTags[i].ratingStar
                val rating = rating.get().toInt()
                val ratingPositiveNegativeTag = ratingTags[i].ratingpositivenegativetags
                if (ratingStar != null && ratingStar == rating && !ratingPositiveNegativeTag.isNullOrEmpty() && ratingPositiveNegativeTag.size > 0) {
                    for (j in ratingPositiveNegativeTag.indices) {
                        val enable = ratingPositiveNegativeTag[j]?.enable == true
                        val type = ratingPositiveNegativeTag[j]?.type ?: ""
                        if (enable && type.contains("NEGATIVE")) {
                            hasNegativeTag = true
                            break@loop
                        }
                    }
                }
            }
        }
        return hasNegativeTag
    }

    // =====================================================
    // RESPONSE EMITTERS
    // =====================================================

    private suspend fun emitCheckResponse(response: Response<WriteReviewData>) {

        // On a non-success response, the message comes from the parsed error body, not from the
        // HTTP status.
        if (!response.isSuccessful) {
            mutableEvents.emit(
                ReviewSubmitState.Failure(
                    responseError(response)
                )
            )
            return
        }
        // A successful response can still carry a null body, and it is passed on unchanged.
        mutableEvents.emit(
            ReviewSubmitState.CheckAlreadyReviewed(response.body())
        )

    }

    private suspend fun emitCheckError(e: Exception) {
        mutableEvents.emit(
            ReviewSubmitState.Failure(
                errorMessage(e)
            )
        )
    }

    /**
     * Same pattern as emitCheckResponse, but it emits the signed-URL states.
     */
    private suspend fun emitSignedUrlResponse(response: Response<WriteReviewData>) {

        if (!response.isSuccessful) {
            mutableEvents.emit(
                ReviewSubmitState.SignedUrlFailure(
                    responseError(response)
                )
            )
            return
        }
        mutableEvents.emit(
            ReviewSubmitState.SignedUrl(response.body())
        )

    }

    private suspend fun emitSignedUrlError(e: Exception) {
        mutableEvents.emit(
            ReviewSubmitState.SignedUrlFailure(
                errorMessage(e)
            )
        )
    }

    /**
     * The upload response has no payload type, so the success state carries only what body()
     * returns.
     */
    private suspend fun emitUploadResponse(response: Response<Unit>) {

        if (!response.isSuccessful) {
            mutableEvents.emit(
                ReviewSubmitState.UploadImgFailure(
                    responseError(response)
                )
            )
            return
        }
        mutableEvents.emit(
            ReviewSubmitState.UploadImgInfo(response.body())
        )

    }

    private suspend fun emitUploadError(e: Exception) {
        mutableEvents.emit(
            ReviewSubmitState.UploadImgFailure(
                errorMessage(e)
            )
        )
    }

    private suspend fun emitSubmitResponse(response: Response<WriteReviewData>) {

        if (!response.isSuccessful) {
            mutableEvents.emit(
                ReviewSubmitState.SubmitReviewFailure(
                    responseError(response)
                )
            )
            return
        }
        mutableEvents.emit(
            ReviewSubmitState.SubmitReviewInfo(response.body())
        )

    }

    private suspend fun emitSubmitError(e: Exception) {
        mutableEvents.emit(
            ReviewSubmitState.SubmitReviewFailure(
                errorMessage(e)
            )
        )
    }

    /**
     * A non-success response here shares the generic Failure state with the already-reviewed
     * check.
     */
    private suspend fun emitWriteInfoResponse(response: Response<WriteReviewData>) {

        if (!response.isSuccessful) {
            mutableEvents.emit(
                ReviewSubmitState.Failure(
                    responseError(response)
                )
            )
            return
        }
        mutableEvents.emit(
            ReviewSubmitState.WriteReviewInfo(response.body())
        )

    }

    // =====================================================
    // HELPERS
    // =====================================================

    private fun responseError(response: Response<*>): String? {
        // Builds the message from the response's error body using the application context.
        return AppUtils.getErrorMessage(getApplication(), response.errorBody())
    }

    private fun errorMessage(e: Exception): String? {
        // An HttpException takes its message from its own response's error body. Any other
        // exception uses `e.message`, which may be null.
        return if (e is HttpException) AppUtils.getErrorMessage(getApplication(), e.response()?.errorBody()) else e.message
    }


    /**
     * Quotes each URL, joins them with ", " and wraps the result. For example, ["a","b"] becomes
     * `images:["a", "b"]`. An empty list returns "".
     */
    private fun formatImages(list: ArrayList<String>): String {
        var result = ""

        for (item in list) {
            if (result == "") {
                result = "\"$item\""
            } else {
                result = "$result, \"$item\""
            }
        }
        if (AppUtils.isNotBlank(result) == true) {
            result = "images:[$result]"
        }
        return result
    }

    /**
     * Brackets appear only when there is more than one tag. ["Good"] becomes `positive:"Good"`,
     * ["Good","Fast"] becomes `positive:["Good", "Fast"]`, and an empty list gives "".
     */
    private fun formatPositiveTags(list: ArrayList<String>): String {
        var result = ""

        for (item in list) {
            if (result == "") {
                result = "\"$item\""
            } else {
                result = "$result, \"$item\""
            }
        }

        if (AppUtils.isNotBlank(result) == true) {
            if (list.size > 1) {
                result = "positive:[$result]"
            } else {
                result = "positive:$result"
            }
        }

        return result
    }

    /**
     * Uses the same bracket rule as formatPositiveTags. The fragment starts with ", " so it can
     * follow the positive fragment, for example ["Slow"] becomes `, negative:"Slow"`.
     */
    private fun formatNegativeTags(list: ArrayList<String>): String {
        var result = ""

        for (item in list) {
            if (result == "") {
                result = "\"$item\""
            } else {
                result = "$result, \"$item\""
            }
        }

        if (AppUtils.isNotBlank(result) == true) {
            if (list.size > 1) {
                result = ", negative:[$result]"
            } else {
                result = ", negative:$result"
            }
        }

        return result
    }

    /**
     * Returns the last entry whose ratingStar equals ratingValue. It returns null when the list is
     * null or nothing matches.
     */
    fun findTagById(ratingTags: List<Ratingtotag>?, ratingValue: Int): Ratingtotag? {
        return ratingTags?.findLast { it.ratingStar == ratingValue }
    }

    /**
     * Returns a new map on each call, so every track method can add its own keys without affecting
     * other events. Login Type is always "Registered User".
     */
    fun buildBaseParams(): HashMap<String, Any> {

        val map = HashMap<String, Any>()

        map["Device type"] = if (desktop) "Desktop" else "Mobile"
        map["Login Type"] = "Registered User"
        // PincodeAvailable is "Yes" only when ReviewRepository.getUserName() passes the pincode check.
        map["PincodeAvailable"] = if (CommonUtils.isValidPincode(ReviewRepository.getUserName())) "Yes" else "No"
        map["SW_Pagetype"] = if (pdp) "PDP" else "AllReview"

        return map
    }

    /**
     * Like the other track methods, this adds sku and the truncated star count to the base
     * parameters.
     */
    fun trackAddReviewClick() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["RR_TotalStars"] = rating.get().toInt()
        logEvent.addReviewClick(map)
    }

    fun trackRatingScreenView() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["RR_TotalStars"] = rating.get().toInt()
        logEvent.ratingScreenView(map)
    }

    fun trackPhotoUploadClick() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["RR_TotalStars"] = rating.get().toInt()
        logEvent.photoUploadClick(map)
    }

    fun trackProductNameEvent() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_TotalStars"] = rating.get().toInt()
        logEvent.productNameEvent(map)
    }

    fun trackProductDetailEvent() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_TotalStars"] = rating.get().toInt()
        logEvent.productDetailEvent(map)
    }

    /**
     * trackNegativeToast sends the same payload but calls a different analytics method.
     */
    fun trackNegativeToastError(msg: String) {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["Negative Toast"] = msg
        logEvent.negativeToastError(map)
    }

    fun trackReviewError() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        logEvent.reviewError(map)
    }

    fun trackPositiveEvent() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        logEvent.positiveEvent(map)
    }

    fun trackNegativeToast(msg: String) {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["Negative Toast"] = msg
        logEvent.negativeToast(map)
    }

    fun trackImageAdded() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        logEvent.imageAdded(map)
    }

    fun trackTagSelected(text: String, isPositive: Boolean) {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_TotalStars"] = rating.get().toInt()
        map["RR_TagName"] = text
        map["RR_TagType"] = if (isPositive) "Positive" else "Negative"
        logEvent.tagSelected(map)
    }

    fun trackReviewTextEntered() {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_Review"] = if (AppUtils.isNotBlank(reviewText)) "Yes" else "No"
        logEvent.reviewTextEntered(map)
    }

    /**
     * Tag lists are reported through toString, for example "[Good, Fast]", or as the literal
     * "NULL" when empty. An imagesSent of zero or less reports RR_Image "No".
     */
    fun trackSubmitReview(imagesSent: Int) {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_TotalStars"] = rating.get().toInt()
        map["RR_PositiveTags"] = positiveTags.size
        map["RR_NegativeTags"] = negativeTags.size

        if (positiveTags.size > 0) {
            map["RR_PositiveTagsSelected"] = positiveTags.toString()
        } else {
            map["RR_PositiveTagsSelected"] = "NULL"
        }

        if (negativeTags.size > 0) {
            map["RR_NegativeTagsSelected"] = negativeTags.toString()
        } else {
            map["RR_NegativeTagsSelected"] = "NULL"
        }

        map["RR_Review"] = if (AppUtils.isNotBlank(reviewText)) "Yes" else "No"
        map["RR_Image"] = if (imagesSent <= 0) "No" else "Yes"
        map["RR_TotalImage"] = imagesSent
        logEvent.submitReview(map)
    }

    /**
     * Builds the same keys as trackSubmitReview but sends them to submitClick.
     */
    fun trackSubmitClick(imagesCount: Int) {
        val map = buildBaseParams()
        map["SKU"] = sku
        map["ProductName"] = productName
        map["RR_TotalStars"] = rating.get().toInt()
        map["RR_PositiveTags"] = positiveTags.size
        map["RR_NegativeTags"] = negativeTags.size

        if (positiveTags.size > 0) {
            map["RR_PositiveTagsSelected"] = positiveTags.toString()
        } else {
            map["RR_PositiveTagsSelected"] = "NULL"
        }

        if (negativeTags.size > 0) {
            map["RR_NegativeTagsSelected"] = negativeTags.toString()
        } else {
            map["RR_NegativeTagsSelected"] = "NULL"
        }

        map["RR_Review"] = if (AppUtils.isNotBlank(reviewText)) "Yes" else "No"
        map["RR_Image"] = if (imagesCount <= 0) "No" else "Yes"
        map["RR_TotalImage"] = imagesCount
        logEvent.submitClick(map)
    }
}
