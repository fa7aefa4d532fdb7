/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package com.symelix.android.Utils.compose

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
