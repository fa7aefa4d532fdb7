/*
 * Parcelable question and answer pair; isExpanded is a var starting at false, so it can change
 * after creation.
 */
package com.symelix.android.mvvm.newpd.model.uimodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqQuestion(
    val question: String? = null,
    val answer: String? = null,
    var isExpanded: Boolean? = false
) : Parcelable
