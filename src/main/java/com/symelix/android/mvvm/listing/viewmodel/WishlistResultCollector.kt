package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import kotlinx.coroutines.flow.FlowCollector

internal class WishlistResultCollector(
    private val viewModel: ListingViewModel,
    private val s: String
): FlowCollector<Resource<WishlistResult>> {
    override suspend fun emit(value: Resource<WishlistResult>) {
        // Only a Success carrying non-null data reaches onAddWishlistResult; every other state,
        // and null data, is dropped silently.
        when (value) {
            is Resource.Success -> {
                value.data?.let { result ->
                    viewModel.onAddWishlistResult(result, s)
                }
            }
            else -> {
            }
        }
    }
}
