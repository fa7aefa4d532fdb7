/*
 * On a successful live-data response, wraps the data in a CLiveData state, stores that state in
 * the view model and emits the same instance on listingFlow. All other results are ignored.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import kotlinx.coroutines.flow.FlowCollector

class TahLiveDataCollector(
    private val viewModel: ListingViewModel,
    private val flag: Boolean,
    private val product: Product,
    private val index: Int
) : FlowCollector<Resource<TahLiveModel>> {
    override suspend fun emit(value: Resource<TahLiveModel>) {
        when (value) {
            is Resource.Success -> {
                val state = ListingFlowState.CLiveData(value.data)
                viewModel.updateCLiveData(state)
                viewModel.listingFlow.emit(state)
                // The dialog for the captured product and index opens only when flag is set, and
                // only after the state has been stored and emitted.
                if (flag) {
                    viewModel.showProductDialog(product, index)
                }
            }

            else -> {}
        }
    }
}
