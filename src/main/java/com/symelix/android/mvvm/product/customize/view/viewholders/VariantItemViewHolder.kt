/*
 * Binds one option row by giving the layout the view model, variant index and option index, and
 * the layout's bindings produce what the row shows.
 */
package com.symelix.android.mvvm.product.customize.view.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.CustomizeBinding
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel

class VariantItemViewHolder(private val binding: CustomizeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: CustomizeViewModel, variantIndex: Int, optionIndex: Int) {
        // Clears any bitmap left on the icon by an earlier bind.
        binding.ivIcon.setImageBitmap(null)
        binding.customizeViewModel = viewModel
        binding.index = variantIndex
        binding.quantity = optionIndex
    }
}
