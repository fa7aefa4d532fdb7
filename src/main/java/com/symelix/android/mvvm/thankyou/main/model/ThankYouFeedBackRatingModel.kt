package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

/**
 * selectedPosition starts at -1, which is not a valid index into rating_values. Check it before
 * indexing.
 */
data class ThankYouFeedBackRatingModel(
    var question_text: String? = null,
    var rating_values: ArrayList<ThankYouFeedbackRatingValuesModel>? = null,
    var selectedPosition: Int = -1
) : Serializable
