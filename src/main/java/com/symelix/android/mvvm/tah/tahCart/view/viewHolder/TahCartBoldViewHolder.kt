/*
 * Binds one summary line of amount and label, and sets its text to bold or normal weight. The
 * choice depends on how the row's live adapter position compares with the position given when the
 * holder was built.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.graphics.Typeface
import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartSummaryItemBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

/**
 * position is fixed when the holder is created, while adapterPosition is read on each bind and can
 * differ once rows are inserted or removed.
 */
class TahCartBoldViewHolder(itemView: View, private var position: Int) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartSummaryItemBinding = TahCartSummaryItemBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.cart = viewModel
        binding.position = adapterPosition

        // the bold row is the one before position, so a holder built with 5 bolds row 4.
        if (position - 1 == adapterPosition) {
            // Bold is applied on top of the current typeface, so any other style it already has is
            // kept.
            binding.amountText.setTypeface(binding.amountText.typeface, Typeface.BOLD)
            binding.labelText.setTypeface(binding.labelText.typeface, Typeface.BOLD)
        } else {
            // The else branch resets both texts to normal weight. Without it, a recycled holder
            // that was once the bold row would stay bold on any other row.
            binding.amountText.setTypeface(Typeface.create(binding.amountText.typeface, Typeface.NORMAL))
            binding.labelText.setTypeface(Typeface.create(binding.labelText.typeface, Typeface.NORMAL))
        }
    }

    companion object
}
