/*
 * Invoking this function calls removeFromWishlist on the view model for the captured sku.
 */
package com.symelix.android.mvvm.listing.viewmodel

class WishlistRemoveAction(
    private val viewModel: ListingViewModel,
    private val sku: String
) : () -> Unit {

    fun runWishlistRemove() {
        viewModel.removeFromWishlist(sku)
    }

    override fun invoke() {
        runWishlistRemove()
    }
}
