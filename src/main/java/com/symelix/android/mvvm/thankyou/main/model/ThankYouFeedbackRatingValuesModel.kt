/*
 * Describes one selectable answer by its label text, a numeric value defaulting to 0, and display
 * options.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

/**
 * options has no default, so every instance must be built with one.
 */
data class ThankYouFeedbackRatingValuesModel(
    val text: String? = null,
    val numeric_value: Int = 0,
    val options: ThankYouFeedbackRatingValuesOptionsModel
) : Serializable
