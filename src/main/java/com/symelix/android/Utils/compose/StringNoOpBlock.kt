package com.symelix.android.Utils.compose

/**
 * Text callback that ignores the given text.
 */
internal object StringNoOpBlock : (String) -> Unit {
    /**
     * Every text passed in, empty or not, is dropped unread.
     */
    override fun invoke(text: String) {
    }
}
