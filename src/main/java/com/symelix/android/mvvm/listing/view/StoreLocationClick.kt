/*
 * Click handler for a store card that opens a WhatsApp chat with the store's whatsapp number and
 * prefilled text, then reports a store-select event for the card index.
 */
package com.symelix.android.mvvm.listing.view

import android.content.Context
import com.symelix.android.mvvm.listing.model.SelectStoresListingDataClass
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.openWhatsAppChat

internal class StoreLocationClick(
    private val storeData: SelectStoresListingDataClass?,
    private val viewModel: ListingViewModel,
    private val index: Int,
    private val context: Context
) : () -> Unit {

    override fun invoke() = openStoreLocation()

    fun openStoreLocation() {
        // With no store data the chat is skipped, but the select event is still tracked.
        storeData?.let { store ->
            context.openWhatsAppChat(store.whatsapp, store.whatsappText)
        }
        viewModel.trackStoreSelect(
            "${viewModel.storeSelection!!.value!!.storeCardsInformaton?.get(index)?.storeName}",
            "${viewModel.storeSelection?.value?.storeCardsInformaton?.get(index)?.locationId}",
            "$index",
            "SelectStoreCard"
        )
    }
}
