package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model

/**
 * One row of the gifting ISD code picker, built from a localisation entry of the menu.
 */
data class IsdCodeModel(
    val onboardingDialCode: String?,
    val onboardingFlag: String?,
    val countryName: String?,
    val maxLength: Int?,
    val mobileRegex: String?,
)
