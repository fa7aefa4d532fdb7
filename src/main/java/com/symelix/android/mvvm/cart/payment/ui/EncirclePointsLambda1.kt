package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import kotlin.jvm.internal.Lambda

internal object EncirclePointsLambda1 : Lambda<Unit>(3), Function3<t0, k, Int, Unit> {
    /**
     * Skip requires bit 4 set and bits 0 and 6 clear: num 16 qualifies, 17 or 80 do not.
     */
    override fun invoke(scope: t0, composer: k, num: Int) {
        // Nothing changed and the composer may skip: jump to the group end.
        if ((num and 0x51) == 16 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(
                1922917275,
                num,
                -1,
                "com.symelix.android.mvvm.cart.payment.ui.ComposableSingletons\$EncirclePointsPageKt.lambda-1.<anonymous> (EncirclePointsPage.kt:192)"
            )
        }
        // Same guard as m.V, keeping the two calls paired.
        if (m.K()) {
            m.U()
        }
    }
}
