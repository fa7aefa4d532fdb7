/*
 * Row holder that binds the position and view model and, when the row has detail items, a
 * ProcessStepsSubItemAdapter built for that position.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiListBinding2
import com.symelix.android.mvvm.emi.view.adapters.ProcessStepsSubItemAdapter
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiOffersViewHolder(itemViewBinding: EmiListBinding2) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.position = position
        binding.viewModel = viewModel

        // With no detail items for this position, no adapter is assigned on this bind.
        if (viewModel.getDetailItems(position) != null) {
            binding.adapter = ProcessStepsSubItemAdapter(viewModel, position)
        }
    }
}
