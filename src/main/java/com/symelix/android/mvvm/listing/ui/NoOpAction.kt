/*
 * Empty callback for places that need a () -> Unit but no action.
 */
package com.symelix.android.mvvm.listing.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        this.doNothing()
    }

    fun doNothing() {
    }
}
