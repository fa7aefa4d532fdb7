/*
 * String-to-CharSequence function that returns each input string without changes.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

class IdentityStringMapper : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        // Return the text unchanged.
        return it
    }
}
