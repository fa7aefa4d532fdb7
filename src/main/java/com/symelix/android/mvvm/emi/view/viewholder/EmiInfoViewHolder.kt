/*
 * Row holder that passes the shared view model and the row position to its layout, leaving the
 * layout's bindings to read the row's data.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiAmountBinding3
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiInfoViewHolder(itemViewBinding: EmiAmountBinding3) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.position = position
    }
}
