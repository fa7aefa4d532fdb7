package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.k

/**
 * Two shared lambda instances, created once when this object initializes.
 */
internal object PaymentComponentsSingletons {
  var lambda1: Function2<k, Int, Unit> = androidx.compose.runtime.internal.c.c(231692852, false,
      VerifiedTickLambda)

  var lambda2: Function2<k, Int, Unit> = androidx.compose.runtime.internal.c.c(937824471, false,
      ProceedArrowLambda)
}
