/*
 * Predicate that returns true for a null string or an empty one.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

private object IsNullOrEmptyCheckTwo : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean = s.isNullOrEmpty()
}
