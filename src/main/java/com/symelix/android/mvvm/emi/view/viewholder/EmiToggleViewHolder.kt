/*
 * Row holder that binds the view model and position, and on its first bind only sets the shared
 * pincode flags from isDetailValid(position). A true result locks the pincode and makes it
 * non-editable; any other result, null included, does the opposite.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import com.symelix.android.databinding.EmiCalculatorBinding
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiToggleViewHolder(itemViewBinding: EmiCalculatorBinding) :
    EmiBaseViewHolder(itemViewBinding) {

    private val binding = itemViewBinding

    /**
     * Kept per holder instance: once cleared, later binds of this holder leave the flags alone,
     * even for another position.
     */
    private var isFirstBind = true

    override fun bind(viewModel: EmiViewModel, position: Int) {
        binding.viewModel = viewModel
        binding.tenure = position
        if (isFirstBind) {
            val valid = viewModel.isDetailValid(position)
            if (valid == true) {
                viewModel.pincodeEditable.value = false
                viewModel.pincodeLocked.value = true
            } else {
                viewModel.pincodeEditable.value = true
                viewModel.pincodeLocked.value = false
            }
            isFirstBind = false
        }
    }
}
