/*
 * Gives a PopActionBinding row the shared view model and the holder's adapter position; the
 * position argument of bind goes unused here.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopActionBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class ActionItemViewHolder(private val binding: PopActionBinding) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
    }
}
