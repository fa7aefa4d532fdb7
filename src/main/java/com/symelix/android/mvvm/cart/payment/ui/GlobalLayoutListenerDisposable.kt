/*
 * Compose effect result that removes a global layout listener from the view's tree observer when
 * the effect leaves composition or its key changes.
 */
package com.symelix.android.mvvm.cart.payment.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
