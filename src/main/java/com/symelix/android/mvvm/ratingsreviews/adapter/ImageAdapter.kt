/*
 * Shows a fixed number of photo slots for a review. Slots that have a bitmap show the photo and
 * the rest show an add-more button. ImageViewHolder reports clicks to the listener by adapter
 * position.
 */
package com.symelix.android.mvvm.ratingsreviews.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ReviewPhotoBinding

class ImageAdapter(private val listener: RatingSelectionListener, private val images: ArrayList<Bitmap>?, private val maxCount: Int) :
    RecyclerView.Adapter<ImageViewHolder>() {
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // images may be null or shorter than maxCount. With maxCount 3 and one image, positions 1
        // and 2 bind null.
        val image = if (images != null && images.size > position) images[position] else null
        holder.bindBitmap(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The cast only holds while this layout generates ReviewPhotoBinding.
        return ImageViewHolder(listener,
            DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.layout_upload_img_item_write_review,
                parent,
                false
            ) as ReviewPhotoBinding
        )
    }

    /**
     * The count ignores images.size, so images past maxCount are never shown.
     */
    override fun getItemCount(): Int {
        return maxCount
    }
}
