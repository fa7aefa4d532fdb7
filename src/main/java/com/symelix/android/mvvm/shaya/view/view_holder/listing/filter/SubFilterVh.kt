/*
 * Binds a sub-filter row to ShayaListingFilterViewModel and its position, using the binding's
 * viewModel variable where FilterVh uses listingViewModel. The cast throws ClassCastException for
 * other view model types.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing.filter

import com.symelix.android.databinding.ShayaListingBinding
import com.symelix.android.mvvm.shaya.view.view_holder.listing.BaseListingViewHolder
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel

class SubFilterVh(
    private val binding: ShayaListingBinding
) : BaseListingViewHolder(binding) {
    override fun onBind(viewModelArg: ShayaListingCommonViewModel, position: Int) {
        val viewModel = viewModelArg as ShayaListingFilterViewModel
        binding.viewModel = viewModel
        binding.position = position
    }
}
