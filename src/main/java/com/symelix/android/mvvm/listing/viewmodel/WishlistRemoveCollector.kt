package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import kotlinx.coroutines.flow.FlowCollector

class WishlistRemoveCollector(
    private val viewModel: ListingViewModel,
    private val sku: String
) : FlowCollector<Resource<WishlistResult>> {
    override suspend fun emit(value: Resource<WishlistResult>) {
        when (value) {
            is Resource.Success -> {
                val data = value.data
                // A Success with null data is ignored. onRemoveWishlistResult gets the result together with the
                // removed sku.
                if (data != null) {
                    viewModel.onRemoveWishlistResult(data, sku)
                }
            }
            else -> {}
        }
    }
}
