/*
 * Retry callback that, when invoked, sends the add-to-cart request again for the SKU it was built
 * with.
 */
package com.symelix.android.mvvm.listing.viewmodel

internal class AddToTahCartRetryAction(
    private val viewModel: ListingViewModel,
    private val sku: String
) : () -> Unit {
    override fun invoke() {
        viewModel.addProductToTahCart(sku)
    }
}
