/*
 * Image section row: binding hands the view model and the row's data model to the layout. The
 * companion loadImage sizes an ImageView from the screen width before delegating the download to
 * AppUtils.loadImage.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.SizeGuideImageViewBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class ImageViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val viewModel: SizeGuideViewModel = sizeGuideViewModel
    private val binding: SizeGuideImageViewBinding = SizeGuideImageViewBinding.bind(itemView)

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {
        binding.sizeGuideViewModel = viewModel
        val dataModel = dataModelArray[adapterPosition]
        binding.sectionData = dataModel
    }

    companion object {
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String) {
            val displayMetrics = imageView.context.resources.displayMetrics
            // Width is the screen width in pixels minus AppUtils.dpToPx(context, 80f). For
            // example, 1080 px with a 240 result gives 840.
            val width =
                (displayMetrics.widthPixels - AppUtils.dpToPx(imageView.context, 80f)).toInt()
            // Height is the width multiplied by the quotient of two AppUtils.dpToPx(context, 220f)
            // results.
            val height =
                (AppUtils.dpToPx(
                    imageView.context,
                    220f
                ).toFloat() / AppUtils.dpToPx(imageView.context, 220f) * width).toInt()
            imageView.layoutParams.height = height
            imageView.layoutParams.width = width
            // New LinearLayout params replace the existing ones. requestLayout then re-measures
            // the view before the image is loaded into it.
            imageView.layoutParams = LinearLayout.LayoutParams(width, height)
            imageView.requestLayout()
            AppUtils.loadImage(imageView, url, false)
        }
    }
}
