/*
 * Wraps a callback and runs it each time it is invoked.
 */
package com.symelix.android.mvvm.cart.payment.view

internal class InvokeCallbackAction(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
