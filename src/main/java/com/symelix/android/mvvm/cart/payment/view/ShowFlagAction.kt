/*
 * Sets exchangeRemoveDialogState to true, whatever string it is given.
 */
package com.symelix.android.mvvm.cart.payment.view

internal object ShowFlagAction : (String) -> Unit {
    override fun invoke(value: String) {
        exchangeRemoveDialogState.value = true
    }
}
