/*
 * Outermost wrapper; the configuration sits at data.getFeedbackConfig, each step nullable.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

data class ThankYouFeedBackModel(
    val data: RatingFeedBackData? = null
) : Serializable
