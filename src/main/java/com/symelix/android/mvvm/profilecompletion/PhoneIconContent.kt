package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Slot content that draws the painter at 48dp, unlike the 20dp used by EmailIconContent and
 * PhoneFlagIconContent.
 */
internal class PhoneIconContent(
    private val painter: Painter?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val phonePainter = painter
        // A null painter draws nothing.
        if (phonePainter != null) {
            Image(phonePainter, null, Modifier.size(48.dp))
        }
    }
}
