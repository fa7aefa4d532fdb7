package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

internal object EncirclePointsLambda2 : Lambda<Unit>(3), Function3<t0, k, Int, Unit> {
    override fun invoke(scope: t0, composer: k, num: Int) {
        // Same mask as the other three-argument lambdas: 0x51 checks bits 0, 4 and 6, and only bit
        // 4 may be set.
        if ((num and 0x51) == 16 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(
                690893523,
                num,
                -1,
                "com.symelix.android.mvvm.cart.payment.ui.ComposableSingletons\$EncirclePointsPageKt.lambda-2.<anonymous> (EncirclePointsPage.kt:260)"
            )
        }
        if (m.K()) {
            m.U()
        }
    }
}
