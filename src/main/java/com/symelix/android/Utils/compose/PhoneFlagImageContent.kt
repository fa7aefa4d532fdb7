package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.ui.unit.g

class PhoneFlagImageContent(
    private val painter: androidx.compose.ui.graphics.painter.d?
) : (androidx.compose.runtime.k, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.k, changed: Int) {
        // When the masked changed test passes and composer.i() is true, only composer.I() runs.
        if ((changed and 0x0B xor 2 == 0) && composer.i()) {
            composer.I()
        } else {
            if (androidx.compose.runtime.m.K())
                androidx.compose.runtime.m.V(95222209, changed, -1, "com.symelix.android.Utils.compose.OutlinedTextFieldPhoneFlag.<anonymous>.<anonymous> (ComposeExtension.kt:586)")

            // A null painter draws nothing, but the trace calls around it still run.
            if (painter != null) {
                m0.a(
                    painter, null, w0.o(androidx.compose.ui.h.a_4, g.h(26f)),
                    null, null, 0.0f, null, composer, 440, 120
                )
            }

            if (androidx.compose.runtime.m.K()) {
                androidx.compose.runtime.m.U()
                return
            }
        }
    }
}
