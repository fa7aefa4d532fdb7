/*
 * Captures a flag, a product and an index so that invoking this function later calls
 * fetchLiveApiData with exactly those three values.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.listing.model.Product

class ProductUpdateAction(
    private val viewModel: ListingViewModel,
    private val flag: Boolean,
    private val product: Product,
    private val index: Int
) : () -> Unit {

    fun runUpdate() {
        viewModel.fetchLiveApiData(flag, product, index)
    }

    override fun invoke() {
        runUpdate()
    }
}
