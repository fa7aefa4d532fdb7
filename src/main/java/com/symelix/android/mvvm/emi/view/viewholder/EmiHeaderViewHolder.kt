/*
 * Row holder that hands the view model, a minimum amount and a tenure to its layout. It takes
 * these values directly rather than a single position.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmiTextBinding
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiHeaderViewHolder(private val binding: EmiTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: EmiViewModel, minAmount: Int, tenure: Int) {
        binding.emiViewModel = viewModel
        binding.minAmount = minAmount
        binding.tenure = tenure
    }
}
