package com.symelix.android.mvvm.listing.ui

/**
 * Action that does nothing when invoked.
 */
internal object NoOpAction : Function0<Unit> {
    fun doNothing() {}
    /**
     * Returns at once. Calling it any number of times has no effect.
     */
    override fun invoke() = doNothing()
}
