/*
 * Handles each result of an add-to-cart request. On success, it tells the listing screen to open
 * the TAH page and then records an analytics event. Error and any other states are only logged and
 * change nothing.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import kotlinx.coroutines.flow.FlowCollector

internal class AddToTahCartCollector(
    private val viewModel: ListingViewModel,
) : FlowCollector<Resource<TahCartModel>> {
    override suspend fun emit(value: Resource<TahCartModel>) {
        when (value) {
            is Resource.Success -> {
                // The page-open state is emitted before the cart event is tracked, so tracking
                // only happens once this emit call has returned.
                viewModel.listingFlow.emit(
                    ListingFlowState.openTahPage
                )
                Log.e("ListingVModel","api respo:"+value)
                viewModel.trackLpTahAddToCartEvent()
            }
            is Resource.Error -> {
                Log.e("ListingVModel","err respo:"+value)
            }
            else -> {
                Log.e("ListingVModel","else respo:"+value)
            }
        }
    }
}
