/*
 * Collapses the shared expanded state, then runs the wrapped action.
 */
package com.symelix.android.Utils.compose

class DismissThenInvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        ComposeUtils.getExpandedState().value = false
        action()
    }
}
