/*
 * Hides the software keyboard when a controller is given; a null controller makes this do nothing.
 */
package com.symelix.android.mvvm.profilecompletion

import androidx.compose.ui.platform.SoftwareKeyboardController

class DisposeCallback(private val controller: SoftwareKeyboardController?) {
    fun dismissIfPresent() {
        controller?.hide()
    }
}
