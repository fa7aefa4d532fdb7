/*
 * Wraps an inflated row in its data binding and gives the layout the view model and the row's
 * adapter position, so binding expressions can look up that row's report.
 */
package com.symelix.android.mvvm.partialpayment.view.viewholder

import android.view.View
import com.symelix.android.databinding.PartialPaymentBinding
import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel
import com.symelix.android.mvvm.wishlist.view.WishlistItemHolder

class PartialPaymentViewHolder(ItemView: View) :
    WishlistItemHolder<PartialPaymentViewModel>(ItemView) {

    companion object

    private val binding: PartialPaymentBinding

    init {
        // The binding is made once per holder, so bind2 only updates its variables.
        binding = PartialPaymentBinding.bind(itemView)
    }

    override fun bind2(mViewModel: PartialPaymentViewModel) {
        binding.viewModel = mViewModel
        binding.position = adapterPosition
    }
}
