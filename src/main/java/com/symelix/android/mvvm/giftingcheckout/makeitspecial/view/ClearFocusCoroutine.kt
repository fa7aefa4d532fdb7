package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A null focus manager is skipped; state.show() still runs.
 */
internal suspend fun ClearFocusCoroutine(focusManager: SoftwareKeyboardController?, state: ModalBottomSheetState) {
    focusManager?.hide()
    state.show()
}
