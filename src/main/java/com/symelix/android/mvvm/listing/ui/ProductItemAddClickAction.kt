/*
 * Click handler, usable as a () -> Unit, that opens the product dialog for a product at a list
 * position and uses the view model's isCtaLoading flag to ignore repeated taps.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProductItemAddClickAction(
    private val viewModel: ListingViewModel,
    private val product: Product?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        startAddToCart()
    }

    private fun startAddToCart() {
        // isCtaLoading stays true from this tap until 600 ms after the dialog call, so taps in
        // that window do nothing; price tracking runs even when product is null.
        if (!viewModel.isCtaLoading.value) {
            viewModel.isCtaLoading.value = true
            viewModel.trackSelectedProductPrice()
            viewModel.viewModelScope.launch {
                product?.let { viewModel.showProductDialog(it, index) }
                delay(600)
                viewModel.isCtaLoading.value = false
            }
        }
    }
}
