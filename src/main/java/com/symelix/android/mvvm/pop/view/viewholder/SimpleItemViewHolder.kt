/*
 * Gives a PopBinding9 row the shared view model and the holder's adapter position, with no
 * listeners or extra work.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopBinding9
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class SimpleItemViewHolder(private val binding: PopBinding9) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
    }
}
