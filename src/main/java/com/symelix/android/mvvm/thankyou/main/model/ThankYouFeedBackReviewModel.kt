/*
 * Holds the review groups under groups, which defaults to null.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

data class ThankYouFeedBackReviewModel(
    val groups: ThankyouFeedBackGroupModel? = null
) : Serializable
