/*
 * Stateless singleton action whose invoke does nothing and returns at once.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionEleven : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
