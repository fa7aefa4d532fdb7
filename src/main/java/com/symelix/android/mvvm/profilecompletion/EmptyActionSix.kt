/*
 * Zero-argument singleton action; invoke runs an empty body and returns Unit.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionSix : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
