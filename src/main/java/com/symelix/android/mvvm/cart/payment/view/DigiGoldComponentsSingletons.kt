/*
 * Holds reassignable composable lambdas: spacer passes its lazy item scope to
 * DigiGoldSpacerLambda, and header passes its row scope to DigiGoldHeaderLambda.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object DigiGoldComponentsSingletons {
  var spacer: @Composable LazyItemScope.() -> Unit = { DigiGoldSpacerLambda(this) }

  var header: @Composable RowScope.() -> Unit = { DigiGoldHeaderLambda(this) }
}
