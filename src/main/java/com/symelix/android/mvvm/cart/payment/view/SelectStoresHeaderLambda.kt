/*
 * Draws a store-list header. It is a full-width column that centres a "Select Stores" title from
 * ComposeComponents, with a 15dp spacer after the title.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.symelix.android.Utils.compose.ComposeComponents

internal object SelectStoresHeaderLambda : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(
    headerScope: LazyItemScope,
  ) {
    // One plain Modifier is the base for both the column's fill-width and the spacer's height.
    val modifier = Modifier
    val fillModifier = modifier.fillMaxWidth()
    val horizontalAlignment = Alignment.CenterHorizontally
    Column(modifier = fillModifier, horizontalAlignment = horizontalAlignment) {
      // The size arguments are 50f and 25f; the others are left at their defaults.
      ComposeComponents.TitleText("Select Stores", topPadding = 50f.dp, bottomPadding = 25f.dp)
      // Adds 15dp of space below the title, on top of whatever bottomPadding TitleText applies.
      Spacer(modifier.height(15f.dp))
    }
  }
}
