/*
 * One question group under a star rating. The query asks only for enabled groups, sorted by
 * sortingIndex, at most two per star.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class Ratingpositivenegativetag(
    @SerializedName("sortingIndex")
    val sortingIndex: Int?,
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("questionText")
    val questionText: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("ratingtags")
    val ratingtags: List<Ratingtag?>?
)
