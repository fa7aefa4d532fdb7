/*
 * Binds a section layout that needs only the view model; the section id passed to bind is not
 * used.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.landing

import com.symelix.android.databinding.ShayaButtonBinding
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel

class PlainLandingViewHolder internal constructor(private val binding: ShayaButtonBinding) :
    LandingViewHolder(binding) {
    override fun bind(viewModel: ShayaLandingViewModel, sectionId: Int) {
        binding.setViewModel(viewModel)
    }
}
