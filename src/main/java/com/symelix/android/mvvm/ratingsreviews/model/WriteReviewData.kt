/*
 * The wrapper returned by every repository call except the image upload.
 */
package com.symelix.android.mvvm.ratingsreviews.model

import com.google.gson.annotations.SerializedName

data class WriteReviewData(
    @SerializedName("data")
    val `data`: Data?
)
