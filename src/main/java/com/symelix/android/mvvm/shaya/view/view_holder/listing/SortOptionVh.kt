/*
 * Binds a sort-option row to ShayaListingViewModel and its position through the binding's
 * listingViewModel and position variables. The cast throws for any other view model type.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import com.symelix.android.databinding.ShayaListingBinding9
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel

class SortOptionVh(
    private val binding: ShayaListingBinding9
) : BaseListingViewHolder(binding) {
    override fun onBind(viewModelArg: ShayaListingCommonViewModel, position: Int) {
        val viewModel = viewModelArg as ShayaListingViewModel
        binding.listingViewModel = viewModel
        binding.position = position
    }
}
