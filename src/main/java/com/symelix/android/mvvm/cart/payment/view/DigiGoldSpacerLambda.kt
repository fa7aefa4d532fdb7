package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.layout.z0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.unit.g

internal object DigiGoldSpacerLambda : Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> {
  override fun invoke(
    itemScope: androidx.compose.foundation.lazy.c,
    composer: k,
    changed: Int,
  ) {
    // Only bits 0x51 are tested. For example, changed 0x10 gives 0x10 and may take the first
    // branch, while 0x11 or 0x50 fall through.
    if ((changed and 0x51) == 0x10 && composer.i()) {
      composer.I()
    } else {
      if (m.K()) {
        m.V(-1279562236, changed, -1,
            "com.symelix.android.mvvm.cart.payment.view.ComposableSingletons\$DigiGoldComponentsKt.lambda-1.<anonymous> (DigiGoldComponents.kt:157)")
      }
      // The size value here is 16f.
      z0.a(w0.i(h.a_4, g.h(16f)), composer, 6)
      if (m.K()) {
        m.U()
      }
    }
  }
}
