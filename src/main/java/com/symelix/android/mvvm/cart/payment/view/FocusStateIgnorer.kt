/*
 * Accepts a focus state change and ignores it, because the body is empty.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.focus.FocusState

internal fun onFocusChanged(focusState: FocusState) {
}
