/*
 * Singleton zero-argument action; calling it has no effect and returns Unit.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionEight : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
