package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.VideoItemBinding
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class BrandImageViewHolder(itemView: View) :
    BaseViewHolder<CollectionLandingViewModel>(itemView) {
    private val binding = VideoItemBinding.bind(itemView)
    override fun bind(viewModel: CollectionLandingViewModel) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
        // The thumbnail is loaded only for a non-null URL; otherwise it keeps whatever image it
        // already held.
        if (viewModel.getSectionHeroImage(adapterPosition) != null) {
            AppUtils.loadImage(
                binding.thumbnail,
                viewModel.getSectionHeroImage(adapterPosition),
                true
            )
        }
    }

    companion object
}
