/*
 * Binds a pager section by giving the layout a new BannerPagerAdapter for the section on every
 * bind. The view model reaches the layout only through that adapter.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.ShayaLandingPagerBinding
import com.symelix.android.mvvm.shaya.view.adapter.landing.BannerPagerAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class SimpleLandingViewHolder internal constructor(itemViewBinding: ShayaLandingPagerBinding) :
    LandingViewHolder(itemViewBinding) {
    private val binding: ShayaLandingPagerBinding

    init {
        binding = itemViewBinding
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        binding.setLandingAdapter(BannerPagerAdapter(viewModel, sectionId))
    }
}
