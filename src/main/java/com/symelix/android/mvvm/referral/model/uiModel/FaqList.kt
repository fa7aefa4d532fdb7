/*
 * Holds a titled FAQ section as a nullable list of question-answer pairs.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class FaqList(
    val title: String?,
    val faqListArray: ArrayList<FaqQA>?
) {
    data class FaqQA(
        val question: String?,
        val answer: String?
    )
}
