/*
 * Holds two reassignable composables, set by default to VerifiedTickLambda and ProceedArrowLambda.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.Composable

internal object PaymentComponentsSingletons {
  var verifiedTick: @Composable () -> Unit = VerifiedTickLambda

  var proceedArrow: @Composable () -> Unit = ProceedArrowLambda
}
