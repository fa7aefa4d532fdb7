/*
 * Binds one icon tile of the collection landing page: the binding gets the view model and
 * position, the icon is sized to the holder's fixed item width with a height that keeps the source
 * image's aspect ratio, and then the icon image is loaded.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.CollectionLandingTopIconsBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class AspectRatioImageViewHolder(itemView: View, private val itemWidth: Int) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = CollectionLandingTopIconsBinding.bind(itemView)

    override fun bind(viewModel: CollectionLandingViewModel) {
        // With no item at this position the method returns before touching the binding, so the
        // views keep whatever an earlier bind left in them.
        if (viewModel.getCollectionItem(adapterPosition) == null) return
        binding.viewModel = viewModel
        binding.position = adapterPosition
        val imageWidth = viewModel.getCollectionImageWidth(adapterPosition)
        // A zero width is skipped because calculateHeight divides by it, and the views then keep
        // their current size.
        if (imageWidth != 0) {
            setItemSize(
                itemWidth,
                calculateHeight(
                    imageWidth,
                    viewModel.getCollectionImageHeight(adapterPosition)
                )
            )
        }
        // The collection name is its icon image URL. Loading happens only when it is non-null and
        // non-empty.
        viewModel.getCollectionName(adapterPosition)?.let {
            if (!TextUtils.isEmpty(viewModel.getCollectionName(adapterPosition))) {
                AppUtils.loadImage(binding.iconImage,
                    viewModel.getCollectionName(adapterPosition), true)
            }
        }
    }

    @Suppress("SameParameterValue")
    private fun setItemSize(width: Int, height: Int) {
        binding.iconImage.layoutParams.width = width
        binding.iconImage.layoutParams.height = height
        val params = LinearLayout.LayoutParams(itemWidth, height)
        if (adapterPosition == 0) {
            // setMargins takes pixels: the first tile gets 20 at the start and every tile gets 10
            // at the end, with no scaling for screen density.
            params.setMargins(20, 0, 10, 0)
        } else {
            params.setMargins(0, 0, 10, 0)
        }
        binding.iconContainer.layoutParams = params
    }

    fun calculateHeight(weight: Int, priority: Int): Int {
        // Integer division keeps the source ratio; for example, itemWidth 300 and an image 600
        // wide and 400 high give 400*300/600 = 200.
        return (priority * itemWidth) / weight
    }

    companion object
}
