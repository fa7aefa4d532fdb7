package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

internal object EncirclePointsLambda4 : Lambda<Unit>(3), Function3<t0, k, Int, Unit> {
    override fun invoke(scope: t0, composer: k, num: Int) {
        // Skip is possible only when num masked by 0x51 equals 16, e.g. num 16 or 48, not 17.
        if ((num and 0x51) == 16 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(
                959525917,
                num,
                -1,
                "com.symelix.android.mvvm.cart.payment.ui.ComposableSingletons\$EncirclePointsPageKt.lambda-4.<anonymous> (EncirclePointsPage.kt:357)"
            )
        }
        if (m.K()) {
            m.U()
        }
    }
}
