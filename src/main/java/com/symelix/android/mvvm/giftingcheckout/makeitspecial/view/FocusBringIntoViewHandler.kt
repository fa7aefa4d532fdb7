/*
 * The request is launched in the given scope because bringIntoView suspends, and a focus loss
 * launches nothing.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Focus change handler: brings the field into view once it is focused.
internal class FocusBringIntoViewHandler(
    private val scope: CoroutineScope,
    private val requester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // Each focus gain starts its own coroutine, so repeated focus events each request
            // scrolling.
            scope.launch {
                requester.bringIntoView()
            }
        }
    }
}
