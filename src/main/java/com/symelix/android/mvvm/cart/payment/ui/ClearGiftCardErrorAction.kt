package com.symelix.android.mvvm.cart.payment.ui

/**
 * Stateless singleton that only hides the shared progress loader when run.
 */
private object ClearGiftCardErrorAction: () -> Unit {
    override fun invoke() {
        progressLoaderState.value = false
    }

}
