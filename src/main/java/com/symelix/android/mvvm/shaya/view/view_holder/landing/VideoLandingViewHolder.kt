/*
 * Binds one card of a video section. The layout gets the view model and both indices, and the
 * image is loaded from getItemTitle.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaImageBinding2
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class VideoLandingViewHolder constructor(itemViewBinding: ShayaImageBinding2) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    private val binding: ShayaImageBinding2

    init {
        binding = itemViewBinding
    }

    fun bind(viewModel: ShayaLandingViewModel, itemPosition: Int, sectionCount: Int) {
        binding.setShayaViewModel(viewModel)
        // itemPosition becomes cardPosition and sectionCount becomes cardCount, matching the
        // argument order of getItemTitle.
        binding.setCardPosition(itemPosition)
        binding.setCardCount(sectionCount)
        AppUtils.loadImage(binding.cardImage, viewModel.getItemTitle(itemPosition, sectionCount), true)
    }
}
