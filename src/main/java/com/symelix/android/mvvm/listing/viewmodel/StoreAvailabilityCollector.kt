/*
 * Handles a store-availability result for one product sku and size, ignoring every non-success
 * case. On success, when flag is set and the response has store cards, it copies the delivery
 * details into the view model and marks the sku as selected. It then always emits SelectStoresData
 * and tracks the store-list view. Finally, if the view model's current storeInfo has no cards, it
 * pops the navigation back stack and starts a listing refresh.
 */
package com.symelix.android.mvvm.listing.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.util.nullToEmpty
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StoreAvailabilityCollector(
    private val flag: Boolean,
    private val viewModel: ListingViewModel,
    private val productSku: String,
    private val size: String
) : FlowCollector<Resource<StoreCardsAndPincodeFeatuesModel>> {
    override suspend fun emit(value: Resource<StoreCardsAndPincodeFeatuesModel>) {
        when (value) {
            is Resource.Success -> {
                if (flag) {
                    if (value.data.storeCards?.cards?.isNotEmpty() == true) {
                        val details = value.data.deliveryDetailsString
                        viewModel.deliveryLabel.value = details?.deliveryMessage.nullToEmpty()

                        val sku = viewModel.selectedProduct?.sku.orEmpty()
                        // deliveryDays is lowered by one before being passed on as a string, so 3
                        // days becomes "2"; null details or a null day count pass null.
                        val day = details?.deliveryDays?.minus(1)

                        viewModel.setEddState(
                            sku,
                            true,
                            details?.deliveryDate,
                            day?.toString(),
                        )

                        viewModel.selectedProductId2.value = productSku
                        viewModel.setSkuSelected(productSku, false)
                    }
                }
                Log.d("Tester1", "hi")
                viewModel.listingFlow.emit(ListingFlowState.SelectStoresData(value.data, productSku, size))

                viewModel.trackViewStoreList("Product")

                val store = viewModel.storeInfo?.value

                // No store cards: leave the current screen and reload the listing
                if (store?.cards.isNullOrEmpty()) {
                    Log.d("Tester2", "hi")
                    viewModel.navigationFlow.value?.popBackStack()

                    // The refresh is launched in viewModelScope, so emit returns without waiting
                    // for it.
                    viewModel.viewModelScope.launch {
                        RefreshListingCoroutine(viewModel).run()
                    }
                }
            }
            else -> {}
        }
    }
}
