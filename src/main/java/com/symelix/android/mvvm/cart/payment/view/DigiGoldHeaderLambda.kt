package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object DigiGoldHeaderLambda : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(
    headerScope: RowScope,
  ) {
    // Nothing is emitted, so this body adds no content.
  }
}
