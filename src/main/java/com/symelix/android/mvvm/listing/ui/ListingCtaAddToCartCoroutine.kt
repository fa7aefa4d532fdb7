package com.symelix.android.mvvm.listing.ui

import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

/**
 * Unlike ProductItemAddClickAction, this applies no isCtaLoading guard or delay.
 */
internal suspend fun listingCtaAddToCartCoroutine(
    viewModel: ListingViewModel,
    product: Product?,
    position: Int
) {
    product?.let { viewModel.showProductDialog(it, position) }
}
