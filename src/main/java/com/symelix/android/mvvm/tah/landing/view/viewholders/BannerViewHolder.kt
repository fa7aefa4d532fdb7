/*
 * Binds the single-image row by loading the value of viewModel.getHeroTitle() into binding.image
 * through AppUtils.loadImage; it reads nothing else from the view model.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.SingleImageBinding
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class BannerViewHolder(itemViewBinding: SingleImageBinding): LandingViewHolder(itemViewBinding) {

    private val binding: SingleImageBinding = itemViewBinding

    override fun bind(viewModel: TahLandingViewModel) {
        AppUtils.loadImage(binding.image, viewModel.getHeroTitle(), true)
    }
}
