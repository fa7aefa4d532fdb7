package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.unit.g
import com.symelix.android.mvvm.cart.payment.model.OfflineReasonsModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

internal fun draw(list: List<OfflineReasonsModel>, viewModel: PaymentViewModel2, lazyItemScope: LazyItemScope, i: Int, composer: k, i2: Int) {
    val index = i

    // Scope bits left unset by the caller are derived here: 0b100 means changed, 0b010 means
    // unchanged.
    var i3 = if ((i2 and 0b1110) == 0) {
        (if (composer.Q(lazyItemScope)) 0b0100 else 0b0010) or i2
    } else {
        i2
    }
    // The same rule applies to index, with its bits shifted left by three.
    if ((i2 and 0b1110000) == 0) {
        i3 = i3 or (if (composer.d(index)) 0b100000 else 0b010000)
    }
    // 731 masks the bits of each parameter; 146 means all are unchanged, so the body can be
    // skipped.
    if ((i3 and 731) == 146 && composer.i()) {
        composer.I()
    } else {
        if (m.K()) {
            m.V(-1091073711, i3, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
        }
        // Throws when index is outside the list.
        val item = list[index]
        val flags = (i3 and 0b1110000) or (i3 and 0b1110)
        val i4 = if ((flags and 0b1110000) == 0) {
            if (!composer.d(index)) flags or 0b010000 else flags or 0b100000
        } else {
            flags
        }
        val i5 = if ((flags and 0b1110000000) == 0) {
            i4 or (if (composer.Q(item)) 256 else 128)
        } else {
            i4
        }
        if ((i5 and 5841) == 1168 && composer.i()) {
            composer.I()
        } else {
            // An item with a null label draws nothing, not even the 13dp spacer.
            item?.label?.let {
                OfflinePaymentReasonCards(
                    it,
                    { onOfflineReasonSelected(index, viewModel, it, item) },
                    index == viewModel.pageSize.value,
                    composer,
                    0,
                    0,
                )
                z0.a(w0.i(h.a, g.h(13f)), composer, 6)
            }
        }
        if (m.K()) {
            m.U()
        }
    }
}
