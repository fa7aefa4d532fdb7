package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Callback that does nothing.
 */
internal object NoOpCallback : () -> Unit {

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
