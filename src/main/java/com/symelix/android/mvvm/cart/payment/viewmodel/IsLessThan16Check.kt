package com.symelix.android.mvvm.cart.payment.viewmodel

class IsLessThan16Check : (String?) -> Boolean {
    override fun invoke(s: String?): Boolean {
        // True when the text is shorter than 16 characters.
        return s!!.length < 16
    }
}
