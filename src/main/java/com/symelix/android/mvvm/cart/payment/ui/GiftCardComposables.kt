package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.internal.c
import androidx.compose.runtime.k

// Cached composable lambda instance used by the gift card page.
object GiftCardComposables {
    /**
     * Key 145452 must equal the one GiftCardLambda1 passes to m.V.
     */
    val giftCardSlot1: Function3<t0, k, Int, Unit> =
        c.c(145452, false, GiftCardLambda1) as Function3<t0, k, Int, Unit>
}
