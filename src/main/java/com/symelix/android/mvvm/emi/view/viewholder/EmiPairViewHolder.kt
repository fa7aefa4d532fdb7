/*
 * Cell holder for a row and column pair. The row index goes to tenureValue and the column index to
 * interestValue, and amountValue gets the view model's item count for that row.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmiBinding2
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiPairViewHolder(private val binding: EmiBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: EmiViewModel, rowIndex: Int, columnIndex: Int) {
        binding.emiViewModel = viewModel
        binding.tenureValue = rowIndex
        binding.interestValue = columnIndex
        binding.amountValue = viewModel.getDetailItemCount(rowIndex)
    }
}
