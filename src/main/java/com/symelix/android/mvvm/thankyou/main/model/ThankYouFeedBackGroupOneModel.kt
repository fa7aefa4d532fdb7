/*
 * Describes one review group by its question text, ordering position, answer values and chosen
 * index.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

/**
 * selectedPosition is the only mutable field and defaults to 0, unlike the rating model's -1.
 */
data class ThankYouFeedBackGroupOneModel(
    val question_text: String? = null,
    val position: Int = 0,
    val values: ArrayList<ThankYouFeedbackRatingValuesModel>? = null,
    var selectedPosition: Int = 0
) : Serializable
