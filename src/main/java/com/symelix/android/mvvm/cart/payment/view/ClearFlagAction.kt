package com.symelix.android.mvvm.cart.payment.view

/**
 * Only resets popRemoveDialogState; it takes no arguments and changes nothing else.
 */
internal object ClearFlagAction : () -> Unit {
    override fun invoke() {
        popRemoveDialogState.value = false
    }
}
