/*
 * Holds one country entry for phone input: flag images, dial code, length limit, validation
 * pattern and locale, all nullable.
 */
package com.symelix.android.Utils.compose

data class FlagItemModel2(
    val isDefaultFlag: Boolean?,
    val maxLength: Int?,
    val mobileRegex: String?,
    val flag: String?,
    val name: String?,
    val onboardingDialCode: String?,
    val onboardingFlag: String?,
    val locale: String?,
) {
    /**
     * String concatenation writes any null field as the text null.
     */
    override fun toString(): String =
        "FlagItemModel(isDefaultFlag=" + isDefaultFlag + ", maxLength=" + maxLength + ", mobileRegex=" + mobileRegex +
            ", flag=" + flag + ", name=" + name + ", onboardingDialCode=" + onboardingDialCode +
            ", onboardingFlag=" + onboardingFlag + ", locale=" + locale + ")"
}
