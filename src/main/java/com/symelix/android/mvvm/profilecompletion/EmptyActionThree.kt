/*
 * Stateless () -> Unit object; each invocation returns Unit and does nothing else.
 */
package com.symelix.android.mvvm.profilecompletion

internal object EmptyActionThree : () -> Unit {
    override fun invoke() {
        // Intentionally no-op.
    }
}
