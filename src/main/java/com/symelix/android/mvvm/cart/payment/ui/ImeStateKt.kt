/*
 * Exposes keyboard visibility to Compose: a remembered boolean state, false at first, is refreshed
 * on every global layout pass of the current view, and the listener is removed when the view
 * changes or the composable leaves.
 */
package com.symelix.android.mvvm.cart.payment.ui

import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberImeState(): State<Boolean> {
    val imeState = remember {
        mutableStateOf(false)
    }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            ImeStateEffect.updateImeState(view, imeState)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        GlobalLayoutListenerDisposable(view, listener)
    }
    return imeState
}
