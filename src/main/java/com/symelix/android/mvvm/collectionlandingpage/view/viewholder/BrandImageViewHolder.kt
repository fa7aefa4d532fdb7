/*
 * Binds a hero image row, loading the section's image into the thumbnail when one exists and
 * blanking the thumbnail otherwise.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.viewholder

import android.view.View
import com.bumptech.glide.Glide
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
        // The thumbnail is loaded only for a non-null URL; otherwise it is cleared, with any load
        // still pending for an earlier section.
        if (viewModel.getSectionHeroImage(adapterPosition) != null) {
            AppUtils.loadImage(
                binding.thumbnail,
                viewModel.getSectionHeroImage(adapterPosition),
                true
            )
        } else {
            // Both steps matter for a recycled holder: Glide's clear stops its own request, and
            // setImageDrawable(null) drops any image still drawn from the row shown before.
            Glide.with(binding.thumbnail).clear(binding.thumbnail)
            binding.thumbnail.setImageDrawable(null)
        }
    }

    companion object
}
