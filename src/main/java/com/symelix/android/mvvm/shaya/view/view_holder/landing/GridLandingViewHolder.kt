/*
 * Holds a landing section of OffersAdapter items with center snapping. The helper is attached once
 * per holder, and every bind rebuilds the adapter for the given section.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.ShayaLandingBinding4
import com.symelix.android.mvvm.shaya.view.adapter.landing.OffersAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel
import com.symelix.android.mvvm.util.helpers.CenterSnapHelper

class GridLandingViewHolder internal constructor(itemBinding: ShayaLandingBinding4) :
    LandingViewHolder(itemBinding) {
    private val binding: ShayaLandingBinding4

    init {
        CenterSnapHelper().attachToRecyclerView(itemBinding.recyclerView)
        binding = itemBinding
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        // The section id reaches the layout as position and is also passed to OffersAdapter.
        binding.setShayaViewModel(viewModel)
        binding.setPosition(sectionId)
        binding.setLandingAdapter(OffersAdapter(viewModel, sectionId))
    }
}
