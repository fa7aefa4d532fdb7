/*
 * Predicate that is true below six characters, so five passes and six fails.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

private object IsShorterThan6 : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean = s!!.length < 6
}
