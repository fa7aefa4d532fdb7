package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Always sets alpha to the fixed value 1f on the receiver; nothing else is read.
 */
fun GraphicsLayerScope.setAlpha() {
    alpha = 1f
}
