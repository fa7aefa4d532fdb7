/*
 * Stateless object action; each call does nothing and returns Unit.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionNine : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
