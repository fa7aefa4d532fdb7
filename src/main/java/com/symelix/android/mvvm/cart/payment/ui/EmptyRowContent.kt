/*
 * Provides one shared no-op composable with a RowScope receiver, assigned wherever the payment
 * pages need an empty row slot.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EmptyRowContent : @Composable (RowScope) -> Unit {
    /**
     * Draws nothing.
     */
    @Composable
    override fun invoke(scope: RowScope) {
    }
}
