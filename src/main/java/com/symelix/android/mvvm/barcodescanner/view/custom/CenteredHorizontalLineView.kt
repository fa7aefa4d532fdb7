package com.symelix.android.mvvm.barcodescanner.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.symelix.android.R

/**
 * Draws a centred line across 38% of the view width.
 */
class CenteredHorizontalLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.animate_line_color)
        strokeWidth = 3 * resources.displayMetrics.density // Scale for DP
    }

    private var lineLength = 180 // Width of the line in DP
    private val lineThickness = 3 // Thickness in DP

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height
        val centerX = width / 2
        val centerY = height / 2
        // On a 1000 px wide view the line runs from x=310 to x=690.
        val widthIn38Percent = (width * 38) / 100
        val heightIn10Percent = (height * 20) / 100
        // Calculate coordinates
        val startX = centerX - (widthIn38Percent / 2)
        val endX = centerX + (widthIn38Percent / 2)
        // Both ends sit on the vertical centre; the stroke width spreads the line evenly around it.
        val startY = centerY
        val endY = centerY

        // Draw the line
        canvas.drawLine(
            startX.toFloat(), startY.toFloat(), endX.toFloat(), endY.toFloat(), linePaint
        )
    }
}
