/*
 * On a successful store-selection fetch, logs the data as JSON, sends it to the listing screen and
 * tracks a store-list view from the filter. If the view model's store selection then has no store
 * cards, it pops the back stack and asks the listing page to refresh.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.GetStoreForSelectionModel
import com.symelix.android.mvvm.listing.model.ListingFlowState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StoreListingCollector(
    private val viewModel: ListingViewModel,
) : FlowCollector<Resource<GetStoreForSelectionModel>> {

    override suspend fun emit(value: Resource<GetStoreForSelectionModel>) {
        if (value !is Resource.Success) return
        val gson = com.google.gson.Gson()
        val json = gson.toJson(value.data)
        Log.d("selectStoresVM", json)
        viewModel.listingFlow.emit(
            ListingFlowState.SelectStoresInfoData(storeSelectionModel = value.data)
        )
        viewModel.trackViewStoreList("Filter")
        // This checks viewModel.storeSelection, not the data just received. A null selection, a
        // null value or an empty card list all count as empty.
        if (viewModel.storeSelection?.value?.storeCardsInformaton.isNullOrEmpty()) {
            viewModel.navigationFlow.value?.popBackStack()
            // The refresh emit is launched in viewModelScope as its own coroutine, not run inside
            // this collector.
            viewModel.viewModelScope.launch { viewModel.listingFlow.emit(ListingFlowState.refreshListingPage) }
        }
    }

}
