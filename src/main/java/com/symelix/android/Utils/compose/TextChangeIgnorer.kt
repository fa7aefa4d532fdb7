package com.symelix.android.Utils.compose

/**
 * Singleton no-op for (String) -> Unit parameters; the text is dropped.
 */
object TextChangeIgnorer : (String) -> Unit {
    override fun invoke(text: String) {
        // Intentionally empty function to ignore text change callback
    }
}
