/*
 * Forwards each successful city-name lookup from a collected flow into the view model's listing
 * flow as a CityName state, and ignores every other resource state.
 */
package com.symelix.android.mvvm.listing.viewmodel

import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import kotlinx.coroutines.flow.FlowCollector

internal class CityNameCollector(
    private val viewModel: ListingViewModel
) : FlowCollector<Resource<AutoPopulateContactDetailFieldsModel>> {
    override suspend fun emit(value: Resource<AutoPopulateContactDetailFieldsModel>) {
        when (value) {
            is Resource.Success -> {
                // The data is passed on even when null, and this call suspends until listingFlow
                // accepts the state.
                viewModel.listingFlow.emit(
                    ListingFlowState.CityName(value.data)
                )
            }
            else -> {
                // no-op
            }
        }
    }
}
