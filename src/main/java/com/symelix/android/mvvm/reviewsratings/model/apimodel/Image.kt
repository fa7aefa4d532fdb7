/*
 * One review photo read by Gson, with two URLs, its review's id and an image id; Parcelable lets
 * it travel in a Bundle.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(
    @SerializedName("url")
    val url: String,
    @SerializedName("res_url")
    val resUrl: String,
    @SerializedName("reviewId")
    val reviewId: String,
    @SerializedName("imageId")
    val imageId: Int,
) : Parcelable
