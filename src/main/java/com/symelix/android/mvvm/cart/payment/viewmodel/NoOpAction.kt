/*
 * Function object that does nothing, for places that need a () -> Unit value.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
