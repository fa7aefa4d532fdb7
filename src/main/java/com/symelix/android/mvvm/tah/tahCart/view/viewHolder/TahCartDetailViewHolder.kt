/*
 * Binds the cart schedule layout by passing the shared view model and this holder's adapter
 * position into its binding.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartScheduleBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartDetailViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartScheduleBinding = TahCartScheduleBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.cartViewModel = viewModel
        binding.position = adapterPosition
    }

    companion object
}
