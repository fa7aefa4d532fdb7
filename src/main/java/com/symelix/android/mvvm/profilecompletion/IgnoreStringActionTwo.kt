/*
 * Singleton (String) -> Unit with an empty body; the argument is ignored.
 */
package com.symelix.android.mvvm.profilecompletion

internal object IgnoreStringActionTwo : (String) -> Unit {
    override fun invoke(it: String) {
        // Intentionally no-op.
    }
}
