/*
 * Binds the cart footer layout by passing the shared view model and this holder's adapter position
 * into its binding.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartFooterBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartSummaryViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartFooterBinding = TahCartFooterBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.viewModel = viewModel
        binding.position = adapterPosition
    }

    companion object
}
