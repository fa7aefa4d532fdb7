package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k
import androidx.compose.runtime.m

internal object DigiGoldHeaderLambda : Function3<t0, k, Int, Unit> {
  override fun invoke(
    headerScope: t0,
    composer: k,
    changed: Int,
  ) {
    // Same 0x51 mask as the spacer: 0x10 may skip, while 0x11 does not.
    if ((changed and 0x51) == 0x10 && composer.i()) {
      composer.I()
    } else {
      // Nothing is emitted between the two m.K() blocks, so this body adds no content.
      if (m.K()) {
        m.V(-562988854, changed, -1,
            "com.symelix.android.mvvm.cart.payment.view.ComposableSingletons\$DigiGoldComponentsKt.lambda-2.<anonymous> (DigiGoldComponents.kt:737)")
      }
      if (m.K()) {
        m.U()
      }
    }
  }
}
