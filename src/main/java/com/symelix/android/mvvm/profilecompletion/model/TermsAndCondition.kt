/*
 * Terms text plus a nullable list whose entries may themselves be null.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class TermsAndCondition(
    val hyperlink: List<Hyperlink?>?,
    val text: String?
)
