package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

internal object GiftCardLambda1 : Lambda<Unit>(3), Function3<t0, k, Int, Unit> {
    override fun invoke(scope: t0, composer: k, num: Int) {
        // Higher bits are ignored: num 0x110 masks to 16 and may skip; 0x111 masks to 17 and
        // cannot.
        if ((num and 0x51) == 16 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(145452, num, -1, "com.symelix.android.mvvm.cart.payment.ui.ComposableSingletons\$GiftCardPageKt.lambda-1.<anonymous> (GiftCardPage.kt:519)")
        }
        if (m.K()) {
            m.U()
        }
    }
}
