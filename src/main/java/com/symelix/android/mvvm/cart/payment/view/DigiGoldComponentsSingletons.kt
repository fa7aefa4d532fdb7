package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.t0
import androidx.compose.runtime.k

/**
 * Each lambda is built once, when this object initializes, and all callers share it.
 */
internal object DigiGoldComponentsSingletons {
  var lambda1: Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> =
      androidx.compose.runtime.internal.c.c(-1279562236, false, DigiGoldSpacerLambda)

  var lambda2: Function3<t0, k, Int, Unit> = androidx.compose.runtime.internal.c.c(-562988854,
      false, DigiGoldHeaderLambda)
}
