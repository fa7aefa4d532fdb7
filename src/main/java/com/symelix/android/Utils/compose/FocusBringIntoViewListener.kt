/*
 * Focus-change callback: when a field gains focus, it launches a coroutine in the given scope that
 * asks the BringIntoViewRequester to scroll the field into view.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FocusBringIntoViewListener(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }

    private fun onFocusChanged(focusState: FocusState) {
        if (focusState.isFocused) {
            // bringIntoView is a suspend call and needs a coroutine; losing focus triggers
            // nothing.
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
