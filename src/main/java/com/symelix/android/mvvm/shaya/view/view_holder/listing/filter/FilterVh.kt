/*
 * Binds a filter row to ShayaListingFilterViewModel by casting the common view model, which throws
 * ClassCastException for any other subtype.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing.filter

import com.symelix.android.databinding.ListingBinding
import com.symelix.android.mvvm.shaya.view.view_holder.listing.BaseListingViewHolder
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel

class FilterVh(
    private val binding: ListingBinding
) : BaseListingViewHolder(binding) {
    override fun onBind(viewModelArg: ShayaListingCommonViewModel, position: Int) {
        val viewModel = viewModelArg as ShayaListingFilterViewModel
        binding.listingViewModel = viewModel
        // The adapter position goes into the binding's count variable, not into a position
        // variable.
        binding.count = position
    }
}
