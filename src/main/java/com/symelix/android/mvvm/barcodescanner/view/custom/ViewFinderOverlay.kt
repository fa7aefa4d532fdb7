package com.symelix.android.mvvm.barcodescanner.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.mvvm.util.CommonUtils

/**
 * Dims the whole view except a rounded rectangle, then draws white corner brackets around that
 * rectangle.
 */
class ViewFinderOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
) : View(context, attrs) {

    private val outlinePaint: Paint
    private val backgroundPaint: Paint
    private val clearPaint: Paint
    private val cornerRadius: Float
    /**
     * While null, draw() skips the dimmed background and the hole and draws only the corners.
     */
    private var reticleRect: RectF? = null

    init {
        // Initialize paint objects
        outlinePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.barcode_reticle_background)
            style = Paint.Style.STROKE

            strokeWidth = 0f
        }

        backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.barcode_reticle_background)
        }

        clearPaint = Paint().apply {
            strokeWidth = outlinePaint.strokeWidth
            // CLEAR sets pixels to transparent, which is what cuts the hole through the background
            // fill.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        // Get corner radius from resources
        cornerRadius =
            context.resources.getDimensionPixelOffset(R.dimen.barcode_reticle_corner_radius)
                .toFloat()
    }

    /**
     * A Paint, a Path per corner and a RectF are created on every draw.
     */
    @SuppressLint("DrawAllocation")
    fun drawCorners(canvas: Canvas) {
        // Get the width and height of the canvas
        val canvasWidth = width.toFloat()
        val canvasHeight = height.toFloat()

        // Calculate the width and height of the rectangle to draw it in the center of the screen
        val rectWidth = 48 * canvasWidth / 100
        val rectHeight = 23 * canvasHeight / 100

        // Calculate the center of the screen
        val centerX = canvasWidth / 2
        val centerY = canvasHeight / 2

        CommonUtils.ignoreTrackingEventAlt(
            "Jordan_Jordan",
            "Width : $rectWidth"
        )

        // Calculate the coordinates for the borders
        val left = reticleRect?.left ?: (centerX - rectWidth / 2)
        val top = reticleRect?.top ?: (centerY - rectHeight / 2)

        val right = reticleRect?.right ?: (centerX + rectWidth / 2)
        val bottom = reticleRect?.bottom ?: (centerY + rectHeight / 2)


        // A rectangle set by updateReticleRect is kept. Otherwise the hole in the frame after this
        // one follows this 48% x 23% box.
        reticleRect = RectF(left, top, right, bottom)
        // Create a stroke paint
        val strokePaint = Paint()
        strokePaint.color = 0xFFFFFFFF.toInt()
        strokePaint.style = Paint.Style.STROKE
        // 20 px is not scaled by density. The stroke is centred on the box edge, so half of it
        // falls outside the hole.
        strokePaint.strokeWidth = 20f
        strokePaint.isAntiAlias = true

        // Length of each corner segment
        val borderLength = canvas.width * 0.10f
        val borderLengthStroke = canvas.width * 0.05f

        run {
            // Top-left corner
            val path1 = Path()
            strokePaint.color = 0xFFFFFFFF.toInt()
            path1.moveTo(left, top + borderLength) // vertical part
            path1.lineTo(left, top + borderLengthStroke) // vertical part
            // The middle control point sits on the exact corner, so the turn is rounded inside the
            // box.
            path1.cubicTo( // curve
                left, top + borderLengthStroke,
                left, top,
                left + borderLengthStroke, top
            )
            path1.lineTo(left + borderLength, top) // horizontal part
            canvas.drawPath(path1, strokePaint)
        }

        run {
            // Top-right corner
            val path2 = Path()
            strokePaint.color = 0xFFFFFFFF.toInt()
            path2.moveTo(right - borderLength, top) // horizontal part
            path2.lineTo(right - borderLengthStroke, top) // horizontal part
            path2.cubicTo( // curve
                right - borderLengthStroke, top,
                right, top,
                right, top + borderLengthStroke
            )
            path2.lineTo(right, top + borderLength) // vertical part
            canvas.drawPath(path2, strokePaint)
        }
        run {
            // Bottom-right corner
            val path3 = Path()
            strokePaint.color = 0xFFFFFFFF.toInt()
            path3.moveTo(right, bottom - borderLength) // vertical part
            path3.lineTo(right, bottom - borderLengthStroke) // vertical part
            path3.cubicTo( // curve
                right, bottom - borderLengthStroke,
                right, bottom,
                right - borderLengthStroke, bottom
            )
            path3.lineTo(right - borderLength, bottom) // horizontal part
            canvas.drawPath(path3, strokePaint)
        }
        run {
            // Bottom-left corner
            val path4 = Path()
            strokePaint.color = 0xFFFFFFFF.toInt()
            path4.moveTo(left + borderLength, bottom) // horizontal part
            path4.lineTo(left + borderLengthStroke, bottom) // horizontal part
            path4.cubicTo( // curve
                left + borderLengthStroke, bottom,
                left, bottom,
                left, bottom - borderLengthStroke
            )
            path4.lineTo(left, bottom - borderLength) // vertical part
            canvas.drawPath(path4, strokePaint)
        }
    }


    /**
     * Sizes the hole at 42% x 20% of the view and schedules a redraw. drawCorners draws its
     * brackets around this rectangle.
     */
    fun updateReticleRect() {
        // Calculate the width and height of the rectangle to draw it in the center of the screen
        val rectWidth = 42 * width.toFloat() / 100
        val rectHeight = 20 * height.toFloat() / 100

        // Calculate the center of the screen
        val centerX = width.toFloat() / 2
        val centerY = height.toFloat() / 2

        // Calculate the coordinates for the borders
        val left = centerX - rectWidth / 2
        val top = centerY - rectHeight / 2

        val right = centerX + rectWidth / 2
        val bottom = centerY + rectHeight / 2


        // Define the rectangle for the area where the barcode should be visible
        reticleRect = RectF(left, top, right, bottom)

        // Redraw the view with the updated reticleRect
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        // The view's own content is drawn first, so the overlay paints on top of it.
        super.draw(canvas)
        reticleRect?.let { rect ->
            // Fill the entire canvas with the background color
            canvas.drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                backgroundPaint
            )

            // Use clearPaint to create a transparent hole in the center
            clearPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
            // The stroke width is copied from outlinePaint (0, a hairline), so this second pass
            // also clears the hole's edge pixels.
            clearPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, clearPaint)
            // Draw the outline around the transparent hole
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, outlinePaint)
        }

        // Runs on every frame, even when reticleRect is null, and sets reticleRect for the next
        // frame.
        drawCorners(canvas)
    }
}
