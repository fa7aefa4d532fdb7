/*
 * Describes one country entry: flag, name, dial code and optional mobile length and regex limits.
 */
package com.symelix.android.mvvm.profilecompletion.model

data class FlagItemModel (
    val flag: String,
    val name: String,
    val onboardingDialCode: String?,
    val onboardingFlag: String?,
    val maxLength: Int?,
    val mobileRegex: String?
) {
    /**
     * Returns onboardingDialCode, so it is null whenever that is.
     */
    val isdCode: String?
        get() = onboardingDialCode
    /**
     * countryName and countryLocation both return name, so they are always equal.
     */
    val countryName: String
        get() = name
    val countryLocation: String
        get() = name
}
