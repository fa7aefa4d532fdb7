/*
 * Holds a titled Instagram section whose widget carries image, title and description strings.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class ReferralInstaModel(
    val title: String?,
    val instagramWidget: InstagramWidgetModel?
) {
    data class InstagramWidgetModel(
        val image: String?,
        val title: String?,
        val description: String?
    )
}
