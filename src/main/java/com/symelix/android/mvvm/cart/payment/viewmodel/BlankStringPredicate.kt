/*
 * True for null or zero-length text; a string of spaces returns false.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

object BlankStringPredicate : (String?) -> Boolean {
    override fun invoke(text: String?): Boolean {
        return text == null || text.isEmpty()
    }
}
