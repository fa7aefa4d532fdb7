/*
 * Singleton zero-argument action whose invocation has no effect on any state.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionOne : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
