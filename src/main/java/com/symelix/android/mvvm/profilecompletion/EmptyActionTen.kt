/*
 * Singleton action with an empty invoke; calls have no effects at all.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionTen : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
