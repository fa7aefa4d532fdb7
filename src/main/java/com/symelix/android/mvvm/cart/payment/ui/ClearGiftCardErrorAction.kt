/*
 * Stateless callback that hides the shared progress loader when invoked.
 */
package com.symelix.android.mvvm.cart.payment.ui

internal object ClearGiftCardErrorAction: () -> Unit {
    override fun invoke() {
        progressLoaderState.value = false
    }

}
