package com.symelix.android.Utils.compose

import androidx.compose.runtime.MutableState

/**
 * Singleton no-op; the given state's value is never read or written.
 */
object StringStateIgnorer : (MutableState<String>) -> Unit {
    override fun invoke(state: MutableState<String>) {
        // Intentionally empty function to ignore String state callback
    }
}
