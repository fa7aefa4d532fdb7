/*
 * Handles a store-availability and trial-date lookup for one SKU and ignores every result except
 * success. On success, it sets the shared delivery label and sends a CheckDD state to the listing
 * screen. When shouldUpdateAvailability is true, it also updates the SKU's TAH status with the
 * store date and delivery text, tracks the SKU and clears its selection.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector

internal class TrialDateCollector(
    private val viewModel: ListingViewModel,
    private val sku: String,
    private val shouldUpdateAvailability: Boolean
) : FlowCollector<Resource<StoreCardsAndPincodeFeatuesModel>> {
    override suspend fun emit(value: Resource<StoreCardsAndPincodeFeatuesModel>) {
        if (value !is Resource.Success) return
        val data = value.data.deliveryDetailsString
        // The label is set before the CheckDD emit, so it already holds the new text when that
        // state is sent.
        viewModel.deliveryLabel.value = value.data.deliveryDetailsString?.getDeliveryText().nullToEmpty()

        viewModel.listingFlow.emit(
            ListingFlowState.CheckDD(
                deliveryModel = value.data, sku = sku
            )
        )

        // Unlike CheckDdCollector, this path stores the store date and delivery text rather than
        // estimated and trial dates.
        if (shouldUpdateAvailability) {
            viewModel.updateTahStatus(
                sku,
                true,
                data?.getStoreDate(),
                data?.getDeliveryText()
            )
            viewModel.trackSkuEvent(sku)
            Log.d("hk",data?.getDeliveryText().toString())
            viewModel.setSkuSelected(sku, isSelected = false)
        }
        Log.d("emittingcdd","emittingcdd")
    }
}
