/*
 * Holds a landing section listing CollectionsAdapter items with center snapping. The snap helper
 * is attached once, while each bind supplies the view model, the section id and a fresh adapter.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.ShayaLandingBinding
import com.symelix.android.mvvm.shaya.view.adapter.landing.CollectionsAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel
import com.symelix.android.mvvm.util.helpers.CenterSnapHelper

class CarouselLandingViewHolder internal constructor(itemBinding: ShayaLandingBinding) :
    LandingViewHolder(itemBinding) {
    private val binding: ShayaLandingBinding

    init {
        // Done in init rather than bind, so a reused holder does not attach a second helper to the
        // same list.
        CenterSnapHelper().attachToRecyclerView(itemBinding.recyclerView)
        binding = itemBinding
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        binding.setViewModel(viewModel)
        // The section id is stored in the layout's selectedIndex variable.
        binding.setSelectedIndex(sectionId)
        binding.setAdapter(CollectionsAdapter(viewModel, sectionId))
    }
}
