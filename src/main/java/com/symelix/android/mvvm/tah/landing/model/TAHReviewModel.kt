/*
 * Pairs a nullable title with a nullable list of review comments, both read from JSON.
 */
package com.symelix.android.mvvm.tah.landing.model

import com.google.gson.annotations.SerializedName

data class TAHReviewModel(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("comments")
    var comments: List<TAHReviewCommentModel>? = null
)
