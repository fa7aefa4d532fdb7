/*
 * Parcelable wrapper whose only field holds the reviews app config read by Gson from a hyphenated
 * JSON key.
 */
package com.symelix.android.mvvm.reviewsratings.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonConfigModel(
    @SerializedName("get-reviews-app-config")
    val reviewsAppConfig: ReviewsAppConfigModel?
) : Parcelable
