/*
 * Draws an optional icon as a square whose side is iconSize in dp; nothing is drawn when the
 * painter is null.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class ValidateVpaIconContent(private val painter: Painter?, private val iconSize: Int) {
    @Composable
    operator fun invoke() {
        drawValidateVpaIcon()
    }

    @Composable
    internal fun drawValidateVpaIcon() {
        if (painter != null) {
            Image(
                contentDescription = null,
                painter = painter,
                modifier = Modifier.size(iconSize.dp)
            )
        }
    }
}
