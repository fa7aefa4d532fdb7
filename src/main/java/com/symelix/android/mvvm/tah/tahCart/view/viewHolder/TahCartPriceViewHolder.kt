/*
 * Binds the sticky button layout by passing the shared view model into its binding.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.StickyButtonBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartPriceViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: StickyButtonBinding = StickyButtonBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.cartViewModel = viewModel
        // The holder's adapter position is what the layout receives in its amount variable.
        binding.amount = adapterPosition
    }

    companion object
}
