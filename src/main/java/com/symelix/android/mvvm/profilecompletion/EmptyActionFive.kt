/*
 * Shared zero-argument action; invoking it changes no state and returns Unit.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionFive : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
