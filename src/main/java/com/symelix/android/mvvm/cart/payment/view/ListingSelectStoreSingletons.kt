/*
 * Holds the lazy item header, set by default to SelectStoresHeaderLambda; as a var, callers may
 * replace it.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ListingSelectStoreSingletons {
  var header: @Composable LazyItemScope.() -> Unit = SelectStoresHeaderLambda
}
