package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.delay

internal suspend fun ListingCtaAddToCartContinuation(
    viewModel: ListingViewModel,
    product: Product?,
    page: Int
) {
    // The dialog opens first; isCtaLoading is then kept true for 600 ms to ignore repeat taps.
    product?.let { viewModel.showProductDialog(it, page) }
    delay(600)
    viewModel.isCtaLoading.value = false
}
