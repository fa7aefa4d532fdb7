/*
 * A second, identical singleton; invoking it has no effect.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

// No-op callback
internal object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
