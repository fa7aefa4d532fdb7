/*
 * Groups a section title with its list of questions, both null by default.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

data class FaqItem(
    val title: String? = null,
    val questionList: List<FaqQuestion>? = null
)
