/*
 * Privately calls the given function and returns its Unit result.
 */
package com.symelix.android.mvvm.cart.payment.view

private fun performCallback(function: () -> Unit) = function()
