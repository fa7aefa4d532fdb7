/*
 * Draws the ic_verified_tick drawable as an Image with a top padding of 0dp.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

/**
 * Composable with no parameters, assigned as the default of
 * PaymentComponentsSingletons.verifiedTick.
 */
internal object VerifiedTickLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Passes an empty content description where ProceedArrowLambda passes null.
    Image(painterResource(R.drawable.ic_verified_tick), "", Modifier.padding(top = 0f.dp))
  }
}
