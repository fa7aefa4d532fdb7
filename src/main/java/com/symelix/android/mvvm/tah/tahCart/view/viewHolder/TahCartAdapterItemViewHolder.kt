/*
 * Binds the cart products row. Its layout gets a ProductsSubItemAdapter built from this holder's
 * adapter position and the shared view model, and no other binding field is set.
 */
package com.symelix.android.mvvm.tah.tahCart.view.viewHolder

import android.view.View

import com.symelix.android.Utils.BaseViewHolder
import com.symelix.android.databinding.TahCartProductsItemBinding
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel
import com.symelix.android.mvvm.tah.tahCart.view.adapter.ProductsSubItemAdapter

class TahCartAdapterItemViewHolder(itemView: View) :
    BaseViewHolder<TAHCartViewModel>(itemView) {

    private val binding: TahCartProductsItemBinding = TahCartProductsItemBinding.bind(itemView)

    override fun bind(viewModel: TAHCartViewModel) {
        // adapterPosition is read at bind time, so the sub-adapter is given the row's position as
        // of this bind.
        binding.adapter = ProductsSubItemAdapter(adapterPosition, viewModel)
    }

    companion object
}
