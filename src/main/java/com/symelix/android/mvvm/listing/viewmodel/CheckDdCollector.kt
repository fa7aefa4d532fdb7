/*
 * Handles a delivery-details lookup for one SKU and ignores every result except success. A success
 * is always sent to the listing screen as a CheckDD state. When shouldSetEdd is true, it also
 * stores the SKU's estimated and trial dates, clears its selection and tracks an event.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import kotlinx.coroutines.flow.FlowCollector

internal class CheckDdCollector(
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val shouldSetEdd: Boolean
) : FlowCollector<Resource<StoreCardsAndPincodeFeatuesModel>> {
    override suspend fun emit(value: Resource<StoreCardsAndPincodeFeatuesModel>) {
        if (value !is Resource.Success) return
        // deliveryDetailsString may be null, and each date below is then passed on as null.
        val data = value.data.deliveryDetailsString

        viewModel.listingFlow.emit(
            ListingFlowState.CheckDD(
                deliveryModel = value.data, sku = sku
            )
        )

        // The CheckDD state above is emitted whether or not this flag is set.
        if (shouldSetEdd) {
            viewModel.setEddState(
                sku,
                true,
                data?.getEddDate(),
                data?.getTrialDate()
            )
            Log.d("hk",data?.getTrialDate().toString())
            viewModel.setSkuSelected(sku, false)
            viewModel.trackSkuEvent(sku)
        }
        Log.d("emittingcdd","emittingcdd")
    }
}
