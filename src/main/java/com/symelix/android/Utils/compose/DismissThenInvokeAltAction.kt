/*
 * Sets the shared expanded flag to false before invoking the action.
 */
package com.symelix.android.Utils.compose

class DismissThenInvokeAltAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        ComposeUtils.getExpandedState().value = false
        action()
    }
}
