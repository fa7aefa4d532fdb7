/*
 * Binds a landing section whose items come from CircularCategoriesAdapter. A new adapter for the
 * given section id is set on every bind, and the layout gets no view model.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.LandingProductBinding
import com.symelix.android.mvvm.shaya.view.adapter.landing.CircularCategoriesAdapter
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class WideLandingViewHolder internal constructor(itemViewBinding: LandingProductBinding) :
    LandingViewHolder(itemViewBinding) {
    private val binding: LandingProductBinding

    init {
        binding = itemViewBinding
    }

    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        binding.setLandingAdapter(CircularCategoriesAdapter(viewModel, sectionId))
    }
}
