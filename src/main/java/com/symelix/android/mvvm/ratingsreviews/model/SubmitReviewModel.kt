/*
 * Result of kdi_createReviewRating. The submit query requests exactly these three fields.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class SubmitReviewModel(
    @SerializedName("code")
    val code: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("otherMessage")
    val otherMessage: String?
)
