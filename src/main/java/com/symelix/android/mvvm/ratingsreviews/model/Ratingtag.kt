/*
 * One selectable tag. selected is local state that the query does not request.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class Ratingtag(
    @SerializedName("name")
    val name: String?,
    var selected: Boolean = false,
    @SerializedName("sortingIndex")
    val sortingIndex: Int?
)
