package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.m0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.res.e
import androidx.compose.ui.unit.g
import com.symelix.android.R
import kotlin.jvm.internal.Lambda

internal object EncirclePointsFlagLambda : Lambda<Unit>(2), Function2<k, Int, Unit> {
    override fun invoke(composer: k, num: Int) {
        // Mask 0xB tests bits 0, 1 and 3; only bit 1 may be set: num 2 qualifies, 3 does not.
        if ((num and 0xB) == 2 && composer.i()) {
            composer.I()
            return
        }
        if (m.K()) {
            m.V(2138426385, num, -1, "com.symelix.android.mvvm.cart.payment.ui.ComposableSingletons\$EncirclePointsPageKt.lambda-3.<anonymous> (EncirclePointsPage.kt:292)")
        }
        // Only body here doing work between m.V and m.U.
        m0.a(e.d(R.drawable.india_country_flag, composer, 0), "Flag", w0.o(h.a_4, g.h(25f)), null, null, 0.0f, null, composer, 440, 0x78)
        if (m.K()) {
            m.U()
        }
    }
}
