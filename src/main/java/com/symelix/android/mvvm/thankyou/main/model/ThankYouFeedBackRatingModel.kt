package com.symelix.android.mvvm.thankyou.main.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * selectedPosition starts at -1, which is not a valid index into ratingValues. Check it before
 * indexing.
 */
data class ThankYouFeedBackRatingModel(
    @SerializedName("question_text") var questionText: String? = null,
    @SerializedName("rating_values") var ratingValues: ArrayList<ThankYouFeedbackRatingValuesModel>? = null,
    var selectedPosition: Int = -1
) : Serializable
