package com.symelix.android.mvvm.profilecompletion.model

/**
 * Dates stay raw strings; no format is checked or parsed here.
 */
data class CustomerAddtionalInfo(
    val anniversary: String?,
    val birthday: String?,
    val spouse_birth_day: String?
)
