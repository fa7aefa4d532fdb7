package com.symelix.android.mvvm.giftingcheckout.view

/**
 * One-off UI effects, kept apart from the API results in GiftCheckoutResult.
 */
sealed class GiftCheckoutEffect {
    data class Failure(
        var errorMsg: String?,
    ) : GiftCheckoutEffect()

    object Reset : GiftCheckoutEffect()
    object Dismissed : GiftCheckoutEffect()
}
