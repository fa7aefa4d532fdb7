/*
 * Emits one Spacer that is 16dp tall and sets no width. As a lazy list item, it adds only a
 * vertical gap between neighbouring items.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DigiGoldSpacerLambda : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(
    itemScope: LazyItemScope,
  ) {
    Spacer(Modifier.height(16f.dp))
  }
}
