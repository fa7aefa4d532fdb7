package com.symelix.android.mvvm.cart.payment.view

/**
 * The body is empty, so calling this changes no state and returns Unit.
 */
private fun noOpAction() { }
