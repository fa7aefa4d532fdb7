/*
 * Singleton zero-argument action whose invoke body is empty, so calls do nothing.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionTwo : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
