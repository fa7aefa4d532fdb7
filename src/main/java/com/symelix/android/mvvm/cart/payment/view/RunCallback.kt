/*
 * Calls the given function at once and returns its Unit result.
 */
package com.symelix.android.mvvm.cart.payment.view

fun runCallback(function: () -> Unit) = function()
