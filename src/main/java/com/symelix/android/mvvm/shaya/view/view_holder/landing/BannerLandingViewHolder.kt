/*
 * Binds a landing section whose items come from a GridAdapter. Each bind gives the layout the view
 * model and section id (as position) and builds a fresh adapter for that section.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.ShayaLandingBinding2
import com.symelix.android.mvvm.shaya.view.adapter.landing.GridAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class BannerLandingViewHolder internal constructor(itemBinding: ShayaLandingBinding2) :
    LandingViewHolder(itemBinding) {
    private val binding: ShayaLandingBinding2

    init {
        binding = itemBinding
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        binding.setViewModel(viewModel)
        binding.setPosition(sectionId)
        binding.setAdapter(GridAdapter(viewModel, sectionId))
    }
}
