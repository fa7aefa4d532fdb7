/*
 * Shared zero-argument callback object whose invocation has no effect.
 */
package com.symelix.android.Utils.compose

object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
