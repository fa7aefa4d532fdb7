/*
 * Response of the signed-URL query. Only signed_url is requested, so code, message and
 * otherMessage come back unset.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class ReviewsSignedUrlModel(
    @SerializedName("signed_url")
    val signedUrl: String,
    @SerializedName("code")
    val code: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("otherMessage")
    val otherMessage: String?
)
