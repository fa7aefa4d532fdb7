/*
 * Handles a product tap: it cancels the top bar filter animation when none is running, logs the
 * position and sku, sends click and analytics events for a non-null product, and emits OpenPdPage
 * with the product's sku and size. Both emits are launched in viewModelScope, and invoke does not
 * wait for them to complete.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class ProductItemLogClickAction(
    private val viewModel: ListingViewModel,
    private val index: Int,
    private val product: Product?
) : () -> Unit {
    override fun invoke() {
        logAndSelectProduct()
    }

    private fun logAndSelectProduct() {
        // Cancellation is emitted only when isAnimating is false; while an animation runs, nothing
        // is emitted here.
        if (!viewModel.isAnimating.value)
            viewModel.viewModelScope.launch {
                viewModel.listingFlow.emit(ListingFlowState.TopBarFilterListAnimationCancelled)
            }
        Log.d(
            "check listing",
            "pd pos $index"
        )
        Log.d(
            "check listing",
            "pd sku ${product?.sku}"
        )
        // trackProductClick runs only when both product and final_price are non-null; a missing
        // price skips it but not the analytics or navigation below.
        product?.let { it.final_price?.let { price -> viewModel.trackProductClick(it.sku, price) } }
        product?.let {
            viewModel.sendProductAnalytics(it, index)
        }
        // The PD page is still opened when product is null, and then receives null sku and size.
        viewModel.viewModelScope.launch {
            viewModel.listingFlow.emit(ListingFlowState.OpenPdPage(product?.sku, product?.size))
        }
    }
}
