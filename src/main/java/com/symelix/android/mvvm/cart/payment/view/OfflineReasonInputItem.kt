package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.unit.g
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal fun draw(model: MorePaymentOptionsModel?, viewModel: PaymentViewModel2, itemScope: LazyItemScope, composer: k, i: Int) {
    if ((i and 0x51) == 0x10 && composer.i()) {
        composer.I()
    } else {
        if (m.K()) {
            m.V(1473460589, i, -1, "com.symelix.android.mvvm.cart.payment.view.OfflinePaymentBottomSheet.<anonymous>.<anonymous>.<anonymous> (PaymentComponents.kt:884)")
        }
        z0.a(w0.i(h.a, g.h(23f)), composer, 6)
        // A null model gives an empty label; each edit goes through onCommentsTextChanged, which
        // may refuse to store it.
        ComposeUtils.CommentsTextField(
            model?.additionalComments ?: "",
            { text -> onCommentsTextChanged(viewModel, text) },
            null,
            viewModel.getBringIntoViewRequester(),
            viewModel.getOfflineComments(),
            viewModel.getOffsetAnimatable(),
            0f,
            viewModel.isOfflineCommentsError(),
            composer,
            (androidx.compose.animation.core.a.m shl 15) or 0x1000,
            68,
        )
        // The error state adds a message row and an 18dp spacer, while the normal state draws one
        // 37dp spacer.
        if (viewModel.isOfflineCommentsError()) {
            // Each y call opens a group that one P call must close, in nesting order: inner after
            // the null check, outer after the spacer.
            composer.y(-1413392599)
            val str = viewModel.getUpiPackageName()
            composer.y(-1413392543)
            // When the string is null no message is drawn, but the 18dp spacer still is.
            if (str != null) {
                ComposeUtils.StyledText(
                    str,
                    j0.m(w0.w(w0.A(h.a, null, false, 3, null), null, false, 3, null), g.h(34f), 0f, 0f, 0f, 14, null),
                    0,
                    0L,
                    null,
                    androidx.compose.ui.res.b.a(R.color.Cascara, composer, 0),
                    0L,
                    0L,
                    0,
                    0,
                    composer,
                    48,
                    988,
                )
            }
            composer.P()
            z0.a(w0.i(h.a, g.h(18f)), composer, 6)
            composer.P()
        } else {
            composer.y(-1413392037)
            z0.a(w0.i(h.a, g.h(37f)), composer, 6)
            composer.P()
        }
        if (m.K()) {
            m.U()
        }
    }
}
