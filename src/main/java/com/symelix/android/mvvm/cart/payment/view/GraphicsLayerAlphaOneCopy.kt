package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.graphics.k3

/**
 * Makes the same f(1f) call as the k3 extension, with the layer passed as a parameter.
 */
internal fun setAlphaForLayer(layer: k3) {
    layer.f(1f)
}
