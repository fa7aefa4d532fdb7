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
     * The layout reads the widget index as cardPosition and the category's index as cardCount,
     * as getCategoryName(widgetIndex, categoryIndex) takes them. Unlike the other cards, this
     * image is loaded with false as the third argument.
     */
    fun bind(viewModel: ShayaLandingViewModel, count: Int, position: Int) {
        binding.setShayaViewModel(viewModel)
        binding.setCardPosition(count)
        binding.setCardCount(position)
        AppUtils.loadImage(
            binding.cardImage, viewModel.getCategoryName(count, position),
            false
        )
    }
}
