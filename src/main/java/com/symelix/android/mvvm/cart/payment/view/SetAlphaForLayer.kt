package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Sets alpha = 1f like the GraphicsLayerScope extension, with the layer passed as a parameter.
 */
internal fun setAlphaForLayer(layer: GraphicsLayerScope) {
    layer.alpha = 1f
}
