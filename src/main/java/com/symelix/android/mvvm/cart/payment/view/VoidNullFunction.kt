package com.symelix.android.mvvm.cart.payment.view

// Gives every widget item the same (null) content type.
object VoidNullFunction : (Any?) -> Void? {
    /**
     * The item is ignored, so the result is null for every input.
     */
    override fun invoke(item: Any?): Void? = null
}
