/*
 * Sets the shared exchangeRemoveDialogState to false each time it runs.
 */
package com.symelix.android.mvvm.cart.payment.view

internal object HideFlagAction : () -> Unit {
    override fun invoke() {
        exchangeRemoveDialogState.value = false
    }
}
