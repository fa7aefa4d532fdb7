/*
 * Binds one gift row. It passes the shared view model and this row's position to the data-binding
 * layout, then loads the row image through AppUtils.
 */
package com.symelix.android.mvvm.gifting.view.viewholder

import android.view.View

import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.GiftLandingPageItemBinding
import com.symelix.android.databinding.GiftingItemBinding
import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel
import com.symelix.android.mvvm.util.view.BaseViewHolder

class GiftLandingViewHolder(itemView: View) :
    BaseViewHolder<GiftLandingViewModel>(itemView) {

    private val binding: GiftLandingPageItemBinding = GiftLandingPageItemBinding.bind(itemView)

    override fun bind(viewModel: GiftLandingViewModel) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
        // The image source is the text from getGiftSubtitle, which becomes the literal "null" when
        // the gift or its url is missing.
        AppUtils.loadImage(
            binding.image,
            viewModel.getGiftSubtitle(adapterPosition),
            true
        )
    }

    companion object
}
