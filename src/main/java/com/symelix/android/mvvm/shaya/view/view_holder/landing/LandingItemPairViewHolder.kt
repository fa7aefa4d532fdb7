package com.symelix.android.mvvm.shaya.view.view_holder.landing

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ShayaCardBinding3
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class LandingItemPairViewHolder constructor(itemViewBinding: ShayaCardBinding3) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    private val binding: ShayaCardBinding3

    init {
        binding = itemViewBinding
    }

    /**
     * count and position go both to the layout and to getCategoryName for the image. Unlike the
     * other cards, this image is loaded with false as the third argument.
     */
    fun bind(viewModel: ShayaLandingViewModel, count: Int, position: Int) {
        binding.setShayaViewModel(viewModel)
        binding.setCardCount(count)
        binding.setCardPosition(position)
        AppUtils.loadImage(
            binding.cardImage, viewModel.getCategoryName(count, position),
            false
        )
    }
}
