/*
 * Acts on a SKU's availability result and drops anything that is not a success. An available item
 * goes straight to product selection. Otherwise, the delivery details' error message, if there is
 * one, is shown as a toast through the listing flow.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.ui.handleProductSelection
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TahAvailabilityCollector(
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val listing: ListingViewModel
) : FlowCollector<Resource<StoreCardsAndPincodeFeatuesModel>> {

    override suspend fun emit(value: Resource<StoreCardsAndPincodeFeatuesModel>) {
        if (value !is Resource.Success) return
        Log.e("alex listing model","data:"+value.data.deliveryDetailsString)
        // isAvailable must return exactly true. A null deliveryDetailsString counts as unavailable
        // and takes the else branch.
        if (value.data.deliveryDetailsString?.isAvailable() == true) {
            handleProductSelection(viewModel, sku)
        } else {
            listing.viewModelScope.launch {
                // With no delivery details or no error message, nothing is emitted and no toast
                // appears.
                value.data.deliveryDetailsString?.getErrorMessage()?.let {
                    listing.listingFlow.emit(ListingFlowState.ShowErrorToast(it))
                }
            }
        }
    }
}
