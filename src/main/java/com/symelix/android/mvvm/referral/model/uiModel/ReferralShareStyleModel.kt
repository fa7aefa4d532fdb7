/*
 * Holds a titled share-your-style section whose widget carries icon, title, description and cta
 * strings.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class ReferralShareStyleModel(
    val title: String?,
    val shareYourStyle: ShareYourStyleWidgetModel?
) {
    data class ShareYourStyleWidgetModel(
        val icon: String?,
        val title: String?,
        val description: String?,
        val cta: String?
    )
}
