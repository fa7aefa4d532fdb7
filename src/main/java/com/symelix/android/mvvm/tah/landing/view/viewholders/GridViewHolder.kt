package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.databinding.TahReviewSectionBinding
import com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

/**
 * bind only attaches the viewModel. The ReviewPagerAdapter must be supplied separately through
 * setAdapter.
 */
class GridViewHolder(itemViewBinding: TahReviewSectionBinding) : LandingViewHolder(itemViewBinding) {

    private val binding: TahReviewSectionBinding = itemViewBinding

    override fun bind(viewModel: TahLandingViewModel) {
        binding.viewModel = viewModel
    }

    fun setAdapter(adapter: ReviewPagerAdapter) {
        binding.adapter = adapter
    }
}
