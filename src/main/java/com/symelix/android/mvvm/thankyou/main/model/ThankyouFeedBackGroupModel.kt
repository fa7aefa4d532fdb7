/*
 * Holds the list of review groups under group_feedback_app, which defaults to null.
 */
package com.symelix.android.mvvm.thankyou.main.model

import java.io.Serializable

data class ThankyouFeedBackGroupModel(
    val group_feedback_app: ArrayList<ThankYouFeedBackGroupOneModel>? = null
) : Serializable
