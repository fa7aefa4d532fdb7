/*
 * Provides empty functions that do nothing when called.
 */
package com.symelix.android.mvvm.cart.payment.view

object NoOpAction {
    fun doNothing() {}
}

private fun noOpAction() { }
