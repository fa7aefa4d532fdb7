package com.symelix.android.mvvm.listing.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProductItemWishlistClickAction(
    private val viewModel: ListingViewModel,
    private val wishlistState: MutableState<Boolean>,
    private val product: Product?,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        toggleWishlist()
    }

    private fun toggleWishlist() {
        // isCtaLoading works as a busy flag: while it is true, wishlist taps are ignored.
        if (!viewModel.isCtaLoading.value) {
            viewModel.isCtaLoading.value = true
            wishlistState.value = !wishlistState.value
            product?.sku?.let {
                handleValue(
                    viewModel,
                    it
                )
            }
            // The new wishlist value picks the call: true goes to trackProductImpression, false to
            // trackRemoveFromWishlist.
            if (wishlistState.value) viewModel.trackProductImpression(product, index, 0) else viewModel.trackRemoveFromWishlist(product, index, 0)
        }
        // Every tap, even an ignored one, launches its own reset of the flag after 600 ms.
        viewModel.viewModelScope.launch {
            delay(600)
            viewModel.isCtaLoading.value = false
        }
    }
}
