package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import com.symelix.android.Utils.compose.PhoneInputState

/**
 * Lambda that applies the text only while it stays within max lines and max length.
 */
internal class MaxLengthTextFilter(
    private val maxLines: Int,
    private val maxLength: Int,
    private val state: PhoneInputState
) : (String) -> Unit {
    override fun invoke(it: String) {
        val lines = it.lines()
        // Edits breaking either limit are dropped whole, keeping the old text; maxLines 3 rejects
        // "a\nb\nc\nd".
        if (lines.size <= maxLines && it.length <= maxLength) {
            state.setText(it)
        }
    }
}
