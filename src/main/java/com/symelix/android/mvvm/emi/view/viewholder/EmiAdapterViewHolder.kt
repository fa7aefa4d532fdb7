/*
 * Row holder that gives its layout a SubItemNotesAdapter built from the shared EmiViewModel and
 * the row's position, creating a new adapter on every bind.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiOptionsBinding
import com.symelix.android.mvvm.emi.view.adapters.SubItemNotesAdapter
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiAdapterViewHolder(itemViewBinding: EmiOptionsBinding) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.adapter = SubItemNotesAdapter(viewModel, position)
    }
}
