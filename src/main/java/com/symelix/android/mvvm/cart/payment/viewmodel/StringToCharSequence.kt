/*
 * Returns the same String object typed as a CharSequence, without conversion.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

object StringToCharSequence : (String) -> CharSequence {
    override fun invoke(text: String): CharSequence {
        return text
    }
}
