/*
 * Composable content that draws the given painter as a 26dp square image without a content
 * description. It can be passed wherever a no-argument composable lambda is accepted.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

class PhoneFlagImageContent(
    private val painter: Painter?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null painter draws nothing.
        if (painter != null) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.size(26.dp))
        }
    }
}
