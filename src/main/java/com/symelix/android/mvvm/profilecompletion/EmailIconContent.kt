package com.symelix.android.mvvm.profilecompletion

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.runtime.m
import androidx.compose.ui.h

/**
 * Slot content that draws the painter with 20f; a null painter leaves the slot empty.
 */
internal class EmailIconContent(
    private val painter: androidx.compose.ui.graphics.painter.d?,
) : (androidx.compose.runtime.k, Int) -> Unit {
    override fun invoke(
        composer: androidx.compose.runtime.k,
        changed: Int,
    ) {
        // Body is skipped only when changed and 0xB equals 2 and composer.i() is true; e.g.
        // changed = 6 gives 2, changed = 7 gives 3.
        if (changed and 0x0000000B != 0x00000002 || !composer.i()) {
            if (m.K()) {
                m.V(
                    -660527866,
                    changed,
                    -1,
                    "com.symelix.android.mvvm.profilecompletion.MyAccountOutlinedFieldEmail.<anonymous>.<anonymous>.<anonymous> (ProfileCompletionCV.kt:489)",
                )
            }

            val iconPainter = painter
            // Null painter skips only the m0.a call; the surrounding m.K() calls still run.
            if (iconPainter != null) {
                m0.a(
                    iconPainter,
                    null,
                    w0.o(h.a, androidx.compose.ui.unit.g.h(20f)),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120,
                )
            }

            if (m.K()) {
                m.U()
            }
        } else {
            composer.I()
        }
    }
}
