package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.graphics.k3

/**
 * Always passes the fixed value 1f to f on the receiver; nothing else is read.
 */
fun k3.setAlpha() {
    f(1f)
}
