package com.symelix.android.mvvm.profilecompletion.model

/**
 * Every field is nullable, so any of them may be absent.
 */
data class Commonconfig(
    val heading: String?,
    val sub_heading: String?,
    val terms_and_condition: TermsAndCondition?
)
