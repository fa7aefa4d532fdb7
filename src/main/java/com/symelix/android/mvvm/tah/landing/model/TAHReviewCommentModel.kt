/*
 * Maps the JSON keys of one review comment onto nullable fields for Gson to fill.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

/**
 * A missing key leaves its field null, and rating alone is a val, so it cannot be reassigned after
 * parsing.
 */
data class TAHReviewCommentModel(
    @SerializedName("customer_name")
    var customerName: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("comment_title")
    var commentTitle: String? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("customer_image")
    var customerImage: String? = null,
    @SerializedName("rating")
    val rating: Float? = null
)
