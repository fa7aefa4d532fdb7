package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.j0
import androidx.compose.foundation.m0
import androidx.compose.runtime.k
import androidx.compose.runtime.m
import androidx.compose.ui.h
import androidx.compose.ui.res.e
import androidx.compose.ui.unit.g
import com.symelix.android.R

internal object ProceedArrowLambda : Function2<k, Int, Unit> {
  override fun invoke(composer: k, changed: Int) {
    // Mask 0xb: changed 0x2 may skip, while 0x3 does not.
    if ((changed and 0xb) == 0x2 && composer.i()) {
      composer.I()
    } else {
      if (m.K()) {
        m.V(937824471, changed, -1,
            "com.symelix.android.mvvm.cart.payment.view.ComposableSingletons\$PaymentComponentsKt.lambda-2.<anonymous> (PaymentComponents.kt:1732)")
      }
      // The second argument is null here, unlike the empty string in VerifiedTickLambda. The image
      // gets a grey_purple resource color and the sizes 13f and 11f.
      m0.a(e.d(R.drawable.proceed_arrow, composer, 0), null, j0.j(androidx.compose.foundation.h.d(h.a_4,
          androidx.compose.ui.res.b.a(R.color.grey_purple, composer, 0), null, 2, null), g.h(13f), g.h(11f)),
          null, null, 0.0f, null, composer, 56, 120)
      if (m.K()) {
        m.U()
      }
    }
  }
}
