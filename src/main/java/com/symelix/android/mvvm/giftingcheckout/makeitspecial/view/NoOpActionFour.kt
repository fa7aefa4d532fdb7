package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

/**
 * Stateless callback whose invocation has no effect.
 */
internal object NoOpActionFour : () -> Unit {
    override fun invoke() {
        //No-op
    }
}
