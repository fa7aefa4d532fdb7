package com.symelix.android.Utils.compose

import androidx.compose.material3.e1
import androidx.compose.material3.h0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.graphics.j4

/**
 * Container of the outlined text field in CLComposeOutlinedTextFields.
 */
internal class OutlinedTextFieldContent(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: androidx.compose.foundation.interaction.m,
    private val colors: e1,
    private val shape: j4,
    private val minWidth: Float,
    private val minHeight: Float,
    private val flagsA: Int,
    private val flagsB: Int,
    private val flagsC: Int
) : (k, Int) -> Unit {
    override fun invoke(composer: k, changed: Int) {
        // Bits 0 and 3 of changed force the body to run; only a masked value of 2 together with
        // composer.i() reaches composer.I().
        if ((changed and 11) != 2 || !composer.i()) {
            if (m.K()) {
                m.V(-1367065497, changed, -1, "com.symelix.android.Utils.compose.CLComposeOutlinedTextFields.<anonymous>.<anonymous> (ComposeExtension.kt:3171)")
            }
            // Each mask fills one three-bit group: e.g. flagsC shl 3 and 7168 moves bits 7-9 to
            // bits 10-12; 12582912 always sets bits 22-23.
            h0.a.a(
                enabled, isError, interactionSource, colors, shape,
                minWidth,
                minHeight,
                composer,
                (12582912 or (flagsA shr 9 and 14) or (flagsB shr 6 and 112) or (flagsC shl 6 and 896) or (flagsC shl 3 and 7168) or (flagsC shl 9 and 57344) or (flagsC shl 6 and 458752) or (flagsC shl 6 and 3670016)),
                0
            )
            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
