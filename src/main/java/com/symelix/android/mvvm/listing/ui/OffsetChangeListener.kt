/*
 * Shares one empty offset callback that ignores every Offset passed in.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.ui.geometry.Offset

internal object OffsetChangeListener {
    // Empty lambda - created once
    val STABLE_ON_OFFSET_CHANGE: (Offset) -> Unit = { _ -> }
}
