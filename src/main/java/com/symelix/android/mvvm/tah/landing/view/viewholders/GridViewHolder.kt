/*
 * Binds the TahLandingBinding5 layout: bind sets the view model, while setAdapter supplies the
 * ReviewPagerAdapter. The caller must call both for the layout to have its data and adapter.
 */
package com.symelix.android.mvvm.tah.landing.view.viewholders

import com.symelix.android.databinding.TahLandingBinding5
import com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel

class GridViewHolder(itemViewBinding: TahLandingBinding5) : LandingViewHolder(itemViewBinding) {

    private val binding: TahLandingBinding5 = itemViewBinding

    override fun bind(viewModel: TahLandingViewModel) {
        binding.viewModel = viewModel
    }

    fun setAdapter(adapter: ReviewPagerAdapter) {
        binding.adapter = adapter
    }
}
