package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.material.x0
import androidx.compose.ui.platform.w3

/**
 * A null focus manager is skipped; state.postValue() still runs.
 */
internal suspend fun ClearFocusCoroutine(focusManager: w3?, state: x0) {
    focusManager?.a()
    state.postValue()
}
