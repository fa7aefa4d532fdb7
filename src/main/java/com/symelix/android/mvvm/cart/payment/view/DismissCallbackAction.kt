/*
 * Runs the given onDismiss first, then sets popRemoveDialogState to false.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class DismissCallbackAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        popRemoveDialogState.value = false
    }
}
