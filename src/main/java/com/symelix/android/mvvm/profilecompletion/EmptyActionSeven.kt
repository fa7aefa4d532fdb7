/*
 * Shared () -> Unit instance; calling it returns Unit without doing anything.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionSeven : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
