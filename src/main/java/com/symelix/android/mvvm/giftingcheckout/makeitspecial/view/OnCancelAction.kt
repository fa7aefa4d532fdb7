/*
 * Calls the wrapped callback each time it is invoked, adding nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

class OnCancelAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
