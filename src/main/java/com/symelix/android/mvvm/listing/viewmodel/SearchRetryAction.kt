package com.symelix.android.mvvm.listing.viewmodel

/**
 * Invoking this loads the listing page again; a search runs through the listing filters.
 */
class SearchRetryAction(
    private val viewModel: ListingViewModel,
    private val first: String,
    private val second: String
) : () -> Unit {

    fun runSearch() {
        // Third argument left at its default
        viewModel.loadNextItems()
    }

    override fun invoke() {
        runSearch()
    }
}
