/*
 * Binds a similar-item row to ShayaSimilarItemBottomSheetViewModel and its adapter position. The
 * cast in onBind throws ClassCastException for any other view model type.
 */
package com.symelix.android.mvvm.shaya.view.view_holder.listing

import com.symelix.android.databinding.ListingItemBinding
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingCommonViewModel
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaSimilarItemBottomSheetViewModel

class SimilarItemViewHolder(
    private val binding: ListingItemBinding
) : BaseListingViewHolder(binding) {
    override fun onBind(viewModelArg: ShayaListingCommonViewModel, position: Int) {
        val viewModel = viewModelArg as ShayaSimilarItemBottomSheetViewModel
        binding.listingViewModel = viewModel
        binding.position = position
    }
}
