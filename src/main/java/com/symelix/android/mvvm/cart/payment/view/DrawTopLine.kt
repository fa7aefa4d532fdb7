/*
 * Draws one white horizontal line along the top edge of the given drawing area.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private fun draw(drawScope: DrawScope) {
    // Both ends are inset by 1.9 pixels, so on a 100-pixel-wide area the line runs from x=1.9 to
    // x=98.1 at y=0, while its stroke width is 1.9 dp converted to pixels.
    drawScope.drawLine(
        color = Color.White,
        start = Offset(1.9f, 0f),
        end = Offset(drawScope.size.width - 1.9f, 0f),
        strokeWidth = with(drawScope) { 1.9.dp.toPx() },
    )
}
