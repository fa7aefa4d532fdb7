/*
 * Builds GraphQL query strings for writing a product review and sends each one through getApi(),
 * returning the raw Retrofit response so callers read status and body themselves. User values are
 * read from the existing AppPreferences instance when each query is built. If no instance exists
 * they are null, and the string templates then put the text null into the query. The calls cover
 * checking for an earlier review, loading rating tags, getting a signed URL, uploading an image
 * and submitting the review.
 */
package com.symelix.android.mvvm.ratingsreviews

import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.ratingsreviews.model.WriteReviewData
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import okhttp3.RequestBody
import retrofit2.Response

object ReviewRepository {

    /**
     * These three read the current preferences on every call, so the next query picks up any
     * changed value.
     */
    fun getUserEmail() = AppPreferences.getExistingInstance()?.contactEmail
    fun getUserToken() = AppPreferences.getExistingInstance()?.userId
    fun getUserName() = AppPreferences.getExistingInstance()?.pincode

    /**
     * Asks which of the given sku ids are still available to this email; the answer fills
     * CheckUserReviewByResource.
     */
    fun buildCheckUserReviewQuery(sku: String): String {
        return "query{kdi_checkUserReviewByResourceId(resourceIds:[\"${sku}\"], category: product, email:\"${getUserEmail()}\"){availableResourceIds}}"
    }

    suspend fun checkUserReview(sku: String): Response<WriteReviewData> {
        return getApi().checkUserReviewByResourceId(
            getUserToken(),
            getUserEmail(),
            buildCheckUserReviewQuery(sku),
        )

    }

    /**
     * Holds no user values, so the same string is built every time.
     */
    fun getRatingTagsQuery(): String {
        //rating to tags query
        return "query{ ratingtotags{ ratingStar ratingpositivenegativetags(where:{enable:true},limit:2,sort:\"sortingIndex\"){ sortingIndex enable questionText type ratingtags (sort:\"sortingIndex\"){ name sortingIndex } } } }"
    }

    /**
     * The requested signed_url arrives in ReviewsSignedUrlModel.signedUrl.
     */
    fun buildSignedUrlQuery(sku: String): String {
        return ("{ kdi_getReviewsSignedUrl(email: \"${getUserEmail()}\", category: product, resourceId: \"${sku}\", type: \"image/jpeg\") { signed_url } }")
    }


    /**
     * Newlines become spaces, then backslashes are doubled before quotes are escaped, so the added
     * quote backslashes are not doubled again: He said "hi" followed by a newline becomes He said
     * \"hi\" with a trailing space. tag1, tag2 and tag3 go in unquoted, as raw query text.
     */
    fun buildSubmitReviewQuery(
        sku: String,
        comment: String?,
        tag1: String?,
        tag2: String?,
        tag3: String?,
        rating: Int
    ): String {
        // the comment is user text inside a GraphQL string literal, so backslashes and quotes are escaped
        val query =
            ("{ kdi_createReviewRating( count: 1, " +
                    " reviews: [ " +
                    " { reviewers: { email: \"${getUserEmail()}\", " +
                    " mobile: \"${AppPreferences.getExistingInstance()?.phoneNumberFallback}\" " +
                    " }, " + " rating: $rating, " + " resource_id: \"${sku}\", site: symelix," +
                    " category: product, source: cl_android_app, device: mobile, comment: \"${
                        comment?.replace("\n", " ")?.replace("\\", "\\\\")?.replace("\"", "\\\"")
                    }\", " + " reviewTag:{ $tag1 $tag2 } $tag3 } " + "] )" + "{ otherMessage code message } }")

        AppUtils.ignoreTrackingEventAlt("Avery_WriteReview--->", "query to Submit Review : $query")
        return query
    }

    suspend fun fetchRatingTags(): Response<WriteReviewData> {
        return getApi().getRatingToTags(
            getRatingTagsQuery()
        )
    }

    suspend fun fetchSignedUrl(sku: String): Response<WriteReviewData> {
        return getApi().getReviewsSignedUrl(
            getUserToken(), getUserEmail(), buildSignedUrlQuery(sku)
        )
    }


    suspend fun submitReview(
        sku: String,
        comment: String?,
        tag1: String?,
        tag2: String?,
        tag3: String?,
        rating: Int
    ): Response<WriteReviewData> {
        return getApi().createReviewRating(
            getUserToken(), getUserEmail(),
            buildSubmitReviewQuery(
                sku, comment,
                tag1, tag2, tag3,
                rating
            )
        )
    }

    /**
     * Unlike the other calls, this passes no token or email, only url and body.
     */
    suspend fun uploadImage(url: String, body: RequestBody): Response<Unit> {
        return getApi().uploadReviewImage(url, body)
    }
}
