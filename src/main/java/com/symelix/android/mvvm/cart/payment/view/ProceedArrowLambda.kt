package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.symelix.android.R

internal object ProceedArrowLambda : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The content description is null here, unlike the empty string in VerifiedTickLambda. The
    // image gets a grey_purple resource color and the paddings 13f and 11f.
    Image(painterResource(R.drawable.proceed_arrow), null, Modifier.background(
        colorResource(R.color.grey_purple)).padding(13f.dp, 11f.dp))
  }
}
