package com.symelix.android.mvvm.cart.payment.view

// Callback that intentionally does nothing.
internal object EmptyCallback {
    /**
     * Passed as the second callback to errorCode in RedeemClickAction.
     */
    fun noOp() {}
}
