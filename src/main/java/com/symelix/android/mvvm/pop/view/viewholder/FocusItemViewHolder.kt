/*
 * Binds a PopBinding6 row and forwards every focus change of its editText to the view model as a
 * boolean.
 */
package com.symelix.android.mvvm.pop.view.viewholder

import com.symelix.android.databinding.PopBinding6
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel

class FocusItemViewHolder(private val binding: PopBinding6) :
    BaseItemViewHolder(binding) {
    override fun bind(viewModel: CLPopLandingViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.count = adapterPosition
        // Each bind replaces the earlier listener, so a recycled holder reports only to the view
        // model it was last bound with.
        binding.editText.setOnFocusChangeListener { v, hasFocus ->
            viewModel.getOnViewFocusChange(hasFocus)
        }
    }
}
