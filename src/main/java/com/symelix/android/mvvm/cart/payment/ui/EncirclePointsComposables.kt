package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.k

// Cached composable lambda instances used by the Encircle points page.
object EncirclePointsComposables {
    /**
     * Each key here must match the one its lambda passes to m.V.
     */
    val headerContent1: Function3<t0, k, Int, Unit> =
        c.c(1922917275, false, EncirclePointsLambda1) as Function3<t0, k, Int, Unit>

    val headerContent2: Function3<t0, k, Int, Unit> =
        c.c(690893523, false, EncirclePointsLambda2) as Function3<t0, k, Int, Unit>

    /**
     * Arity 2, unlike the others; a mismatched cast throws on first access.
     */
    val flagIcon: Function2<k, Int, Unit> =
        c.c(2138426385, false, EncirclePointsFlagLambda) as Function2<k, Int, Unit>

    val headerContent4: Function3<t0, k, Int, Unit> =
        c.c(959525917, false, EncirclePointsLambda4) as Function3<t0, k, Int, Unit>
}
