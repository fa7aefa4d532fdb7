/*
 * True only for non-null text that parses to 0; non-numeric text throws NumberFormatException.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

object IsZeroStringPredicate : (String?) -> Boolean {
    override fun invoke(text: String?): Boolean {
        return text != null && text.toInt() == 0
    }
}
