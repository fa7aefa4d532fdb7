package com.symelix.android.Utils.compose

import androidx.compose.ui.focus.c0

object FocusChangeNoOp : (c0) -> Unit {
    /**
     * This is a single shared instance for callers that must supply this callback but ignore every
     * focusState.
     */
    override fun invoke(focusState: c0) {
        // Intentionally empty
    }
}
