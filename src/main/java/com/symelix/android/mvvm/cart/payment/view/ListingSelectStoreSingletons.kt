package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.runtime.k

/**
 * Holds one shared SelectStoresHeaderLambda instance, created when this object initializes.
 */
internal object ListingSelectStoreSingletons {
  var lambda1: Function3<androidx.compose.foundation.lazy.c, k, Int, Unit> =
      androidx.compose.runtime.internal.c.c(-395717547, false, SelectStoresHeaderLambda)
}
