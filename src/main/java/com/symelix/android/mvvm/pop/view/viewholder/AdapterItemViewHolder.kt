/*
 * Binds a PopListBinding4 row that holds a nested list: every bind builds a new FaqMainAdapter for
 * the given position and hands it, with the view model, to the layout.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopListBinding4
import com.symelix.android.mvvm.pop.view.adapter.FaqMainAdapter
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class AdapterItemViewHolder(private val binding: PopListBinding4) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        val adapter = FaqMainAdapter(viewModel, position)
        binding.adapter = adapter
        binding.viewModel = viewModel
    }
}
