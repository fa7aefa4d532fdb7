package com.symelix.android.mvvm.cart.payment.viewmodel

class IsBlankStringCheck : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean {
        // True when the text is null or empty.
        return s == null || s.isEmpty()
    }
}
