/*
 * Passes each new text value unchanged to the wrapped onValueChange callback, with no filtering.
 */
package com.symelix.android.Utils.compose

class ValueChangeForwarder(
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        forwardValueChange(text)
    }

    private fun forwardValueChange(text: String) {
        onValueChange(text)
    }
}
