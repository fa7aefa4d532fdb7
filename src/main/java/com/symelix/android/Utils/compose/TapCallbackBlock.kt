package com.symelix.android.Utils.compose

import androidx.compose.ui.geometry.Offset

/**
 * Calls the given action on a tap, whatever its position.
 */
internal class TapCallbackBlock(private val onTap: () -> Unit) :
    (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // The offset is ignored; onTap runs once for each call.
        onTap()
    }
}
