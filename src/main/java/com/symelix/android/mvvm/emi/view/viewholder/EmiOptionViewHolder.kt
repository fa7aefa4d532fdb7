/*
 * Row holder that binds the view model and position to its layout, then loads the row's icon into
 * emiIcon using the value getDetailCode(position) returns.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.Utils.AppUtils.loadImage
import com.symelix.android.databinding.EmiIconBinding
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiOptionViewHolder(itemViewBinding: EmiIconBinding) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.emiViewModel = viewModel
        binding.emiPosition = position
        loadImage(binding.emiIcon, viewModel.getDetailCode(position), true)
    }
}
