/*
 * Draws an optional icon as a fixed 22dp square; a null painter draws nothing and takes up no
 * space.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class OccasionIconContent(
    private val painter: Painter?
) {
    @Composable
    operator fun invoke() {
        drawOccasionIcon()
    }

    @Composable
    internal fun drawOccasionIcon() {
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(22.dp)
            )
        }
    }
}
