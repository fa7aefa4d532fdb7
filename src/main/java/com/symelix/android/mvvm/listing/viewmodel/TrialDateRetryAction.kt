/*
 * Retry callback that fetches the store availability and trial date again for the store id and SKU
 * it was built with.
 */
package com.symelix.android.mvvm.listing.viewmodel

internal class TrialDateRetryAction(
    private val viewModel: ListingViewModel,
    private val storeId: String,
    private val sku: String
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchStoreAvailabilityTrialDate(storeId, sku)
    }
}
