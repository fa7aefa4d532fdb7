/*
 * A no-argument action that hides the software keyboard, doing nothing when the controller is
 * null.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardHideAction(private val keyboardController: SoftwareKeyboardController?) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
    }
}
