/*
 * Function object that forwards each invocation to the wrapped callback, adding nothing.
 */
package com.symelix.android.Utils.compose

class CallbackInvokerAction(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
