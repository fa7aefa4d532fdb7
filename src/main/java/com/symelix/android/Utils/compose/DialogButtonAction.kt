/*
 * Function object that runs the wrapped dialog button action whenever it is invoked.
 */
package com.symelix.android.Utils.compose

class DialogButtonAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        runAction()
    }

   private fun runAction() {
        action()
    }
}
