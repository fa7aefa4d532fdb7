package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Cached composable lambda instances used by the Encircle points page.
object EncirclePointsComposables {
    val headerContent1: @Composable RowScope.() -> Unit = EmptyRowContent

    val headerContent2: @Composable RowScope.() -> Unit = EmptyRowContent

    /**
     * Takes no scope, unlike the others.
     */
    val flagIcon: @Composable () -> Unit = EncirclePointsFlagLambda

    val headerContent4: @Composable RowScope.() -> Unit = EmptyRowContent
}
