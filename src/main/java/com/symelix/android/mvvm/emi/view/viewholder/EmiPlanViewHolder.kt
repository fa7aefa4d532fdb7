package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiListBinding3
import com.symelix.android.mvvm.emi.view.adapters.TncTermsAdapter
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiPlanViewHolder(itemViewBinding: EmiListBinding3) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        // Every bind outside editing mode sets arrowFlag to true and eligibleFlag to false
        // on the shared view model.
        if (!viewModel.isEditing) {
            viewModel.arrowFlag.value = true
            viewModel.eligibleFlag.value = false
        }

        // The empty view is shown exactly while editing.
        binding.showEmptyView = viewModel.isEditing
        binding.emiViewModel = viewModel
        binding.position = position
        binding.adapter = TncTermsAdapter(viewModel, position)
    }
}
