/*
 * Wraps a no-argument callback so that invoking the adapter simply runs it.
 */
package com.symelix.android.mvvm.cart.payment.ui

private class ActionAdapter(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action()
    }

}
