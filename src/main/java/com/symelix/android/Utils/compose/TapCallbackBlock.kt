package com.symelix.android.Utils.compose

import androidx.compose.ui.geometry.f

/**
 * Calls the given action on a tap, whatever its position.
 */
internal class TapCallbackBlock(private val onTap: () -> Unit) :
    (f) -> Unit {
    override fun invoke(offset: f) {
        // The offset is ignored; onTap runs once for each call.
        onTap()
    }
}
