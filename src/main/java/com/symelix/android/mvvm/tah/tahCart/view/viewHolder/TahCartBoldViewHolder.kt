package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.graphics.Typeface
import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartSummaryItemBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartBoldViewHolder(itemView: View, private var position: Int) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartSummaryItemBinding = TahCartSummaryItemBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.cart = viewModel
        binding.position = adapterPosition

        // position drops by one on every bind, so a holder built with 5 bolds only row 4 first,
        // then row 3.
        if (--position == adapterPosition) {
            binding.amountText.setTypeface(binding.amountText.typeface, Typeface.BOLD)
            binding.labelText.setTypeface(binding.labelText.typeface, Typeface.BOLD)
        }
    }

    companion object
}
