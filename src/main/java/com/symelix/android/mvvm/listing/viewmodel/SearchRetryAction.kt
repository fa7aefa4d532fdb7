package com.symelix.android.mvvm.listing.viewmodel

/**
 * Invoking this repeats searchListing with the two captured strings in their original order.
 */
class SearchRetryAction(
    private val viewModel: ListingViewModel,
    private val first: String,
    private val second: String
) : () -> Unit {

    fun runSearch() {
        // Third argument left at its default
        viewModel.searchListing(first, second)
    }

    override fun invoke() {
        runSearch()
    }
}
