package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

/**
 * Both strings are optional. An absent colour_code or subtitle_text stays null.
 */
data class ThankYouFeedbackRatingValuesOptionsModel(
    val colour_code: String? = null,
    val subtitle_text: String? = null
) : Serializable
