/*
 * Writes into a Compose state whether the view's root window insets show the soft keyboard.
 */
package com.symelix.android.mvvm.cart.payment.ui

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ImeStateEffect {
    fun updateImeState(view: View, imeState: MutableState<Boolean>) {
        val insets = ViewCompat.getRootWindowInsets(view)
        // Without root insets the state is set to true.
        imeState.value = insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: true
    }
}
