/*
 * Holds a titled carousel whose widget carries a nullable list of background image strings.
 */
package com.symelix.android.mvvm.referral.model.uiModel

data class ReferralCarouselModel(
    val title: String?,
    val carouselWidget: CarouselWidgetModel?
) {
    data class CarouselWidgetModel(
        val carouselItems: ArrayList<Items>?
    ) {
        data class Items(
            val bgImage: String?
        )
    }
}
