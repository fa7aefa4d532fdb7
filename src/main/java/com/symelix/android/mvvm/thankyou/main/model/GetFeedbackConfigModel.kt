/*
 * Holds the feedback configuration: tenant and tag strings plus one rating question and grouped
 * reviews, all nullable.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

data class GetFeedbackConfigModel(
    val tenant_id:String? = null,
    val tag:String? = null,
    val rating: ThankYouFeedBackRatingModel? = null,
    val reviews: ThankYouFeedBackReviewModel? = null
) : Serializable
