/*
 * Predicate that is true when the given string has fewer than sixteen characters.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

private object IsLengthUnder16 : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean = s!!.length < 16
}
