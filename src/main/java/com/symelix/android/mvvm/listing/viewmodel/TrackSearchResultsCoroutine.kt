/*
 * Emits a TrackSearchResultPage state holding the SKUs of at most the first five product-type
 * items in the model's products.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.listing.model.ListingDataModel
import com.symelix.android.mvvm.listing.model.ListingFlowState

internal class TrackSearchResultsCoroutine(
    private val model: ListingDataModel,
    private val viewModel: ListingViewModel
) {
    suspend operator fun invoke() {
        // get the 5 top most list items from the product list
        val listProductsSubset = model.products?.filter { it.type == "product" }?.let {
            // The end index is capped at the list size: 8 products give 5 entries, 3 give 3.
            it.subList(
                0,
                if (it.size <= 5) it.size else 5
            )
        }

        val thumbnails = listProductsSubset?.mapTo(arrayListOf<String?>()) { it.product?.sku }

        // A null products list still emits a state, carrying an empty list.
        viewModel.listingFlow.emit(
            ListingFlowState.TrackSearchResultPage(
                (thumbnails ?: arrayListOf()) as ArrayList<String>
            )
        )
    }
}
