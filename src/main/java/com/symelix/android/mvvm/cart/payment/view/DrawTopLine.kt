package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.geometry.g
import androidx.compose.ui.geometry.l
import androidx.compose.ui.graphics.drawscope.e
import androidx.compose.ui.graphics.n1

private fun draw(drawScope: e) {
    e.u0(
        drawScope,
        n1.b.h(),
        g.a(1.9f, 0f),
        g.a(l.i(drawScope.h()) - 1.9f, 0f),
        drawScope.e1(androidx.compose.ui.unit.g.h(1.9f)),
        0,
        null,
        0f,
        null,
        0,
        496,
        null,
    )
}
