/*
 * Invoking this function fetches similar items for the captured product id through the view model.
 */
package com.symelix.android.mvvm.listing.viewmodel

class ClearStateAction(
    private val viewModel: ListingViewModel,
    private val productId: String
) : () -> Unit {

    fun runClear() {
        viewModel.fetchSimilarItems(productId)
    }

    override fun invoke() {
        runClear()
    }
}
