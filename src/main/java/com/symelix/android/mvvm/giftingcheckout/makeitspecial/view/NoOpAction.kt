/*
 * Shared singleton for places that need a () -> Unit doing nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
