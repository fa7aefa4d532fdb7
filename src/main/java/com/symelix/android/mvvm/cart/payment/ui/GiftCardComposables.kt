package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Cached composable lambda instance used by the gift card page.
object GiftCardComposables {
    val giftCardSlot1: @Composable RowScope.() -> Unit = EmptyRowContent
}
