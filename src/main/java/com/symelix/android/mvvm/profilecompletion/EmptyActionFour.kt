/*
 * Singleton () -> Unit whose invoke has an empty body and returns immediately.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionFour : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
