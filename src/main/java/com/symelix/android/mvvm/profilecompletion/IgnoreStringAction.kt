/*
 * Singleton string callback that discards its argument and returns Unit immediately.
 */
package com.symelix.android.mvvm.profilecompletion

internal object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
