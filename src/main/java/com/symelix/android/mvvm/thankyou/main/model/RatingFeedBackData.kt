/*
 * Wraps a single feedback configuration, which defaults to null when absent.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

data class RatingFeedBackData(
    val getFeedbackConfig: GetFeedbackConfigModel? = null
) : Serializable
