/*
 * Binds the pager section: bind sets the view model as landingViewModel, and setAdapter supplies
 * the StepsPagerAdapter as landingAdapter. The layout needs both calls before its pager has data
 * and an adapter.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.databinding.LandingPagerBinding
import com.symelix.android.mvvm.tah.landing.view.adapters.StepsPagerAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class SectionViewHolder(itemViewBinding: LandingPagerBinding) :
    LandingViewHolder(itemViewBinding) {

    private val binding: LandingPagerBinding = itemViewBinding

    override fun bind(viewModel: TahLandingViewModel) {
        binding.landingViewModel = viewModel
    }

    fun setAdapter(adapter: StepsPagerAdapter) {
        binding.landingAdapter = adapter
    }
}
