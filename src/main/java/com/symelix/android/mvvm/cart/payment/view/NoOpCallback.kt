/*
 * Provides a zero-argument callback whose invocation does nothing.
 */
package com.symelix.android.mvvm.cart.payment.view

internal object NoOpCallback : Function0<Unit> {
    override fun invoke() {
        doNothing()
    }

    fun doNothing() {
    }
}
