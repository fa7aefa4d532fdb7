/*
 * Collects similar-item results and forwards each successful one to the view model's listingFlow
 * as a SimilarItems state. Any other Resource case falls into the empty branch and has no effect.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import kotlinx.coroutines.flow.FlowCollector

class SimilarItemsCollector(
    private val viewModel: ListingViewModel
) : FlowCollector<Resource<SimilarItemModel>> {

    override suspend fun emit(value: Resource<SimilarItemModel>) {
        when(value) {
            is Resource.Success -> {
                viewModel.listingFlow.emit(ListingFlowState.SimilarItems(value.data))
            }
            else -> {}
        }
    }
}
