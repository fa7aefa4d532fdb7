package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

import kotlinx.coroutines.delay

suspend fun ProductSelectionCoroutine(
    viewModel: ListingViewModel,
    product: Product,
    appliedFiltersCount: Int
) {
    viewModel.showProductDialog(
        product,
        appliedFiltersCount
    )
    // The loading flag clears 600 ms later; cancelling during the delay leaves it set.
    delay(600)
    viewModel.isCtaLoading.value = false
}
