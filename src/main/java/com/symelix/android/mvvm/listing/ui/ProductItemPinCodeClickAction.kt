/*
 * Handles a product's CTA tap. It records the product as selected and marks its sku selected, then
 * picks one of two paths from the stored country code: either it runs handleCtaClick followed by
 * click, view and ready-to-ship tracking, or it emits OpenPinCodeBottomSheet with 17 into
 * listingFlow so the pin code sheet opens.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.launch

internal class ProductItemPinCodeClickAction(
    private val viewModel: ListingViewModel,
    private val product: Product?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        openPinCodeOrAdd()
    }

    private fun openPinCodeOrAdd() {
        // The product becomes the selected one and its sku is marked selected before branching,
        // so both paths see that state.
        viewModel.selectedProduct = product
        product?.sku?.let {
            viewModel.setSkuSelected(sku = it, isSelected = true)
        }
        // The result of AppUtils.isNotBlank on the stored country code picks the branch; when it
        // is false, no CTA handling or tracking happens.
        if (com.symelix.android.mvvm.util.AppUtils.isNotBlank(com.symelix.android.mvvm.util.AppUtils.getStoredCountryCode())) {
            handleCtaClick(viewModel)
            // Each tracking call runs only for a non-null product, after handleCtaClick.
            product?.let { viewModel.trackProductClick(it, index) }
            product?.let { viewModel.trackProductView(it, index) }
            product?.let { viewModel.trackReadyToShip(it) }
        } else {
            viewModel.viewModelScope.launch {
                viewModel.listingFlow.emit(ListingFlowState.OpenPinCodeBottomSheet(17))
            }
        }
    }
}
