/*
 * Returns each string unchanged, typed as CharSequence, for String-to-CharSequence function
 * parameters.
 */
package com.symelix.android.mvvm.cart.payment.viewmodel

object IdentityStringMapper3 : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
