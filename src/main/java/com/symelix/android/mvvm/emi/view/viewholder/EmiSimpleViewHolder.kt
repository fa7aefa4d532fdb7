/*
 * Row holder that passes the shared view model to its layout and hands the row position over as
 * counter.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiBinding3
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiSimpleViewHolder(itemViewBinding: EmiBinding3) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.counter = position
    }
}
