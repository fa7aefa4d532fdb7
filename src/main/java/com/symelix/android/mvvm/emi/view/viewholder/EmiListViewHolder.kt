/*
 * Row holder that shows the view model's tutorial entries for its position in a TutorialsAdapter,
 * rebuilt on every bind from getDetailTutorials(position).
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiListBinding4
import com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiListViewHolder(itemViewBinding: EmiListBinding4) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.adapter = TutorialsAdapter(viewModel.getDetailTutorials(position))
    }
}
