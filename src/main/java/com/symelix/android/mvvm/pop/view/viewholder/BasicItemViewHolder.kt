/*
 * Binds a PopDetailBinding2 row, giving the view model to popViewModel and the holder's adapter
 * position to selectedPosition.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopDetailBinding2
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class BasicItemViewHolder(private val binding: PopDetailBinding2) :
    BaseItemViewHolder(
        binding
    ) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.popViewModel = viewModel
        binding.selectedPosition = adapterPosition
    }
}
