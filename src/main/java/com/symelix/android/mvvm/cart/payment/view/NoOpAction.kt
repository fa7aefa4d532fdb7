package com.symelix.android.mvvm.cart.payment.view

object NoOpAction {
    /**
     * Use as a callback where a tap must do nothing.
     */
    fun doNothing() {}
}
