/*
 * Holds a snapping landing section filled by VideosAdapter. Only the adapter is bound, so the
 * layout itself gets no view model.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.LandingGridBinding
import com.symelix.android.mvvm.shaya.view.adapter.landing.VideosAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel
import com.symelix.android.mvvm.util.helpers.CenterSnapHelper

class HeroLandingViewHolder internal constructor(itemViewBinding: LandingGridBinding) :
    LandingViewHolder(itemViewBinding) {
    private val binding: LandingGridBinding

    init {
        binding = itemViewBinding
        CenterSnapHelper().attachToRecyclerView(itemViewBinding.recyclerView)
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        // A new adapter is built on each bind, even when the holder shows the same section again.
        binding.setGridAdapter(VideosAdapter(viewModel, sectionId))
    }
}
