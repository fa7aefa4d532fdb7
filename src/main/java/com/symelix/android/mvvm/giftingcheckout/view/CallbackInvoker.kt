package com.symelix.android.mvvm.giftingcheckout.view

/**
 * Forwards a click to the given callback.
 */
internal class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {

    /**
     * Calls the callback on every invocation and keeps no state.
     */
    private fun runCallback() {
        callback()
    }

    override fun invoke() {
        runCallback()
    }
}
