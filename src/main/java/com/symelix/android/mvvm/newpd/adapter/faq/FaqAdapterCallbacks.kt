package com.symelix.android.mvvm.newpd.adapter.faq

import com.symelix.android.mvvm.newpd.model.uimodel.FaqQuestion

/**
 * Click on one FAQ question: its position, the position of its group, and the question itself.
 */
interface FaqAdapterCallbacks {
    fun onQuestionClick(position: Int, groupPosition: Int, question: FaqQuestion)
}
