package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.Composable

/**
 * Two shared lambda instances, created once when this object initializes.
 */
internal object PaymentComponentsSingletons {
  var lambda1: @Composable () -> Unit = VerifiedTickLambda

  var lambda2: @Composable () -> Unit = ProceedArrowLambda
}
