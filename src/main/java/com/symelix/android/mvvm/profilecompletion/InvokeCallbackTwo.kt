/*
 * Function object that forwards each invoke straight to the wrapped onClick callback.
 */
package com.symelix.android.mvvm.profilecompletion

internal class InvokeCallbackTwo(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
