/*
 * Handles a tap on a list item. It cancels the top bar filter animation when none is running, then
 * prepares similar items for the tapped product: it may clear the old list, reloads stored counts,
 * records the position and fetches similar items by sku.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class ProductListItemClickAction(
    private val viewModel: ListingViewModel,
    private val index: Int,
    private val product: Product?
) : () -> Unit {
    override fun invoke() {
        handleProductClick()
    }

    private fun handleProductClick() {
        if (!viewModel.isAnimating.value) {
            viewModel.viewModelScope.launch {
                viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
            }
        }
        // The similar items are cleared only while none are loaded, and before selectedPosition is
        // set to this item.
        if (!viewModel.similarItemsLoaded.value) viewModel.similarItems.clear()
        viewModel.loadStoredCounts()
        viewModel.selectedPosition = index
        // A null product or sku sends an empty string to fetchSimilarItems.
        viewModel.fetchSimilarItems(product?.sku ?: "")
    }
}
