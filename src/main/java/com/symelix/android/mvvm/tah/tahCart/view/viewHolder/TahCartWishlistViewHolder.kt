/*
 * Binds a products sub-item layout with the view model and adapter position, and gives it fixed
 * title and subtitle text.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartProductsSubItemBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel

class TahCartWishlistViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartProductsSubItemBinding =
        TahCartProductsSubItemBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        binding.cartViewModel = viewModel
        binding.position = adapterPosition
        // Both labels are hard-coded strings, so every row bound by this holder shows the same
        // text.
        binding.title = "Remove"
        binding.subtitle = "Move to Wishlist"
    }

    companion object
}
