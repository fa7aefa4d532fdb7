package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.m0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.res.e
import androidx.compose.ui.unit.g
import com.symelix.android.R

internal object VerifiedTickLambda : Function2<k, Int, Unit> {
  override fun invoke(composer: k, changed: Int) {
    // This body tests mask 0xb. For example, changed 0x2 gives 0x2 and may skip, while 0x3 or 0xA
    // give other values and fall through.
    if ((changed and 0xb) == 0x2 && composer.i()) {
      composer.I()
    } else {
      if (m.K()) {
        m.V(231692852, changed, -1,
            "com.symelix.android.mvvm.cart.payment.view.ComposableSingletons\$PaymentComponentsKt.lambda-1.<anonymous> (PaymentComponents.kt:805)")
      }
      // Passes an empty string where ProceedArrowLambda passes null in the same position. It also
      // passes 440 where ProceedArrowLambda passes 56.
      m0.a(e.d(R.drawable.ic_verified_tick, composer, 0), "", j0.m(h.a_4, 0.0f, g.h(0f), 0.0f,
          0.0f, 13, null), null, null, 0.0f, null, composer, 440, 120)
      if (m.K()) {
        m.U()
      }
    }
  }
}
