/*
 * Declares a private function with an empty body that does nothing when called.
 */
package com.symelix.android.mvvm.cart.payment.view

private fun ignoreAction() { }
