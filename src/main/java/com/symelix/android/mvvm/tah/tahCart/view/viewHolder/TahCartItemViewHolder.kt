/*
 * Binds the cart help layout by passing the shared view model and this holder's adapter position
 * into its binding.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.CartHelpViewBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartItemViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: CartHelpViewBinding = CartHelpViewBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.tahCartViewModel = viewModel
        binding.position = adapterPosition
    }

    companion object
}
