/*
 * Confirm handler that passes the current text state to onRemove, then hides the progress loader.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.runtime.MutableState

internal class RemoveCardConfirmAction(private val onRemove: (String) -> Unit, private val text: MutableState<String>): () -> Unit {
    override fun invoke() {
        onRemove(text.value)
        progressLoaderState.value = false
    }

}
