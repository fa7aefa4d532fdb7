/*
 * Pairs an FAQ title with its question list, parsed by Gson and parcelable through @Parcelize.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CLFaqModel(
    @SerializedName("faq_title")
    var faqTitle: String?,
    @SerializedName("faq_questions")
    var faqQuestions: ArrayList<CLFaqQuestionsArrayModel>?
) : Parcelable
