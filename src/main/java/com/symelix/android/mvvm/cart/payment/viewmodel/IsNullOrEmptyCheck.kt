/*
 * Predicate that is true when the string is null or has zero characters.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

private object IsNullOrEmptyCheck : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean = s.isNullOrEmpty()
}
