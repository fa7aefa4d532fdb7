/*
 * Focus-change callback that does nothing with any FocusState it receives.
 */
package com.symelix.android.Utils.compose

import androidx.compose.ui.focus.FocusState

object FocusChangeNoOp : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Intentionally empty
    }
}
