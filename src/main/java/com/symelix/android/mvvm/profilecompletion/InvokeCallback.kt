/*
 * Wraps onClick as a function object; invoking it just calls onClick once.
 */
package com.symelix.android.mvvm.profilecompletion

internal class InvokeCallback(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
