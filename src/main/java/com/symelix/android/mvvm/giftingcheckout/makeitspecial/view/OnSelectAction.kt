/*
 * Calls the wrapped callback each time it is invoked, adding nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

class OnSelectAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
