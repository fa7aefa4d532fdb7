package com.symelix.android.mvvm.profilecompletion.model

import com.google.gson.annotations.SerializedName

/**
 * Holds a heading, a sub-heading and a terms block; the terms_and_condition JSON key maps to
 * termsAndCondition.
 */
data class Commonconfig(
    val heading: String?,
    val sub_heading: String?,
    @SerializedName("terms_and_condition") val termsAndCondition: TermsAndCondition?
)
