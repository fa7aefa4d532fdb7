/*
 * Lists one-off gift checkout effects: an error carrying an optional message, a reset, or a
 * dismissal.
 */
package com.symelix.android.mvvm.giftingcheckout.view

sealed class GiftCheckoutEffect {
    data class ErrorMessage(
        var errorMessage: String?,
    ) : GiftCheckoutEffect()

    object Reset : GiftCheckoutEffect()
    object Dismissed : GiftCheckoutEffect()
}
