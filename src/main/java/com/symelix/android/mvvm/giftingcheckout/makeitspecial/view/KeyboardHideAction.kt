package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.ui.platform.w3

/**
 * Does nothing when created without a controller.
 */
class KeyboardHideAction(private val keyboardController: w3?) : () -> Unit {
    override fun invoke() {
        keyboardController?.a()
    }
}
