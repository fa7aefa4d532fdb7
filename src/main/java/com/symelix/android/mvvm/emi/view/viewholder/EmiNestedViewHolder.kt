/*
 * Cell holder that takes row and column indexes instead of a single position and hands them, with
 * the view model, to its layout's variables.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.EmiTextBinding2
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class EmiNestedViewHolder(private val binding: EmiTextBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: EmiViewModel, rowIndex: Int, columnIndex: Int) {
        binding.emiViewModel = viewModel
        binding.columnIndex = rowIndex
        binding.rowIndex = columnIndex
    }
}
