package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Slot content that draws the painter at 20dp, same as EmailIconContent; null painter draws
 * nothing.
 */
internal class PhoneFlagIconContent(
    private val painter: Painter?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val phonePainter = painter
        if (phonePainter != null) {
            Image(phonePainter, null, Modifier.size(20.dp))
        }
    }
}
