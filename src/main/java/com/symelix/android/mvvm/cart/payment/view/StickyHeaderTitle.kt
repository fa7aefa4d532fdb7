package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.unit.g
import com.symelix.android.Utils.compose.ComposeDialogs
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel

internal fun draw(model: MorePaymentOptionsModel?, headerScope: LazyItemScope, composer: k, i: Int) {
    // Skips the body when the changed bits show no input changed and the composer allows skipping.
    if ((i and 0x51) == 0x10 && composer.i()) {
        composer.I()
    } else {
        // Trace markers are emitted only while composition tracing is on.
        if (m.K()) {
            m.V(-1835910006, i, -1, "com.symelix.android.mvvm.cart.payment.view.OfflinePaymentBottomSheet.<anonymous>.<anonymous>.<anonymous> (PaymentComponents.kt:857)")
        }
        // A null model still draws the header, with an empty title.
        ComposeDialogs.SheetTitle(
            model?.offlinePaymentTitle ?: "",
            0f,
            0f,
            0f,
            g.h(20f),
            g.h(25f),
            composer,
            221184,
            14,
        )
        z0.a(w0.i(h.a, g.h(21f)), composer, 6)
        if (m.K()) {
            m.U()
        }
    }
}
