package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Click action that does nothing.
 */
internal object NoOpAction : () -> Unit {

    /**
     * Returns at once and keeps no state, so the single instance can be shared.
     */
    private fun doNothing() {
        // no-op
    }

    override fun invoke() {
        doNothing()
    }
}
