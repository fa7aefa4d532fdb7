/*
 * Binds a PopBinding row with the view model and adapter position, then calls getSelectedWidget
 * with the position argument passed to bind.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class PositionItemViewHolder(private val binding: PopBinding) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
        viewModel.getSelectedWidget(position)
    }
}
