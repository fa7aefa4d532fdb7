/*
 * No-argument callback that makes the view model add s to the wishlist on each run.
 */
package com.symelix.android.mvvm.listing.viewmodel

internal class WishlistActionLambda (
    private val viewModel: com.symelix.android.mvvm.listing.viewmodel.ListingViewModel,
    private val s: String,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.addToWishlist(s)
    }
}
