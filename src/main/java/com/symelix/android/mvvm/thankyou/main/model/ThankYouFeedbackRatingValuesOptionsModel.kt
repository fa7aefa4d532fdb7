/*
 * Display details for one answer, both optional.
 */
package com.symelix.android.mvvm.thankyou.main.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThankYouFeedbackRatingValuesOptionsModel(
    @SerializedName("colour_code") val colourCode: String? = null,
    @SerializedName("subtitle_text") val subtitleText: String? = null
) : Serializable
