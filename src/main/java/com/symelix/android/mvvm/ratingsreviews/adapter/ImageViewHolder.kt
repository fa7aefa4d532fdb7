/*
 * Binds one review photo slot. A bitmap is center-cropped to a square thumbnail by scaleBitmap,
 * and leftImage is shown and reports the position through onRatingSelected. A null slot hides
 * leftImage and makes rightImage an add-more button that reports through onRatingChanged.
 */
package com.symelix.android.mvvm.ratingsreviews.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ReviewPhotoBinding
import com.symelix.android.mvvm.util.AppUtils

class ImageViewHolder(private val listener: RatingSelectionListener, private val binding: ReviewPhotoBinding) : RecyclerView.ViewHolder(binding.root) {
    private var bindListener: RatingSelectionListener? = null
    fun bindBitmap(bitmap: Bitmap?) {
        bindListener = listener
        if (bitmap != null) {
            binding.apply {
                // Width and height come from the same call, so the thumbnail is square and
                // scaleBitmap gets one side length.
                val buttonImageWidth = AppUtils.scaleToScreenSize(60)
                val buttonImageHeight = AppUtils.scaleToScreenSize( 60)
                rightImage.layoutParams?.width = buttonImageWidth
                rightImage.layoutParams?.height = buttonImageHeight
                rightImage.setImageBitmap(scaleBitmap(bitmap, buttonImageWidth, false))
                leftImage.visibility = View.VISIBLE
                leftImage.setOnClickListener {
                    // The position is read when the click happens, not when binding, so it follows
                    // later moves of the item.
                    bindListener?.onRatingSelected(absoluteAdapterPosition)
                }
            }
        } else {
            binding.apply {
                leftImage.visibility = View.GONE
                rightImage.visibility = View.VISIBLE
                rightImage.setBackgroundResource(R.drawable.ic_add_more)
                rightImage.setOnClickListener {
                    bindListener?.onRatingChanged(absoluteAdapterPosition)
                }
            }
        }
    }

    /**
     * Returns the input itself when it is already size by size. With useRecycle true the source is
     * recycled after drawing and must not be used again.
     */
    fun scaleBitmap(bitmap: Bitmap, size: Int, useRecycle: Boolean): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        if (width == size && height == size) {
            return bitmap
        }
        val outWidth: Int
        val outHeight: Int

        outWidth = width
        outHeight = height
        // the shorter side fills the square; the longer side is cropped around the center
        val scaleFactor = size / kotlin.math.min(outWidth, outHeight).toFloat()

        val scaledBitmap =
            Bitmap.createBitmap(size, size, getBitmapConfig(bitmap))
        val roundedNewWidth =
            Math.round(outWidth * scaleFactor).toInt()
        val roundedNewHeight =
            Math.round(outHeight * scaleFactor).toInt()
        // Example: a 200 by 100 bitmap with size 60 gives scaleFactor 0.6, scaled 120 by 60, dx
        // -30 and dy 0, so 30 pixels are cut from each side.
        val dx = (size - roundedNewWidth) / 2f
        val dy = (size - roundedNewHeight) / 2f
        val canvas = Canvas(scaledBitmap)
        // Translating before scaling keeps dx and dy in output pixels rather than scaled ones.
        canvas.translate(dx, dy)
        canvas.scale(scaleFactor, scaleFactor)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        if (useRecycle) {
            bitmap.recycle()
        }
        return scaledBitmap
    }

    /**
     * The output copies the source config, so both bitmaps share a pixel format.
     */
    private fun getBitmapConfig(bitmap: Bitmap): Bitmap.Config {
        return bitmap.config!!
    }
}
