/*
 * Function object that runs the wrapped action each time it is invoked.
 */
package com.symelix.android.Utils.compose

class ButtonClickAction(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        runClick()
    }

    private fun runClick() {
        action()
    }
}
