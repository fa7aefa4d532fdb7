/*
 * Click handler that opens the store's mapUrl with an ACTION_VIEW intent, then records a
 * store-card view for the card index.
 */
package com.symelix.android.mvvm.listing.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.symelix.android.mvvm.listing.model.SelectStoresListingDataClass
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class StoreWebsiteClick(
    private val storeData: SelectStoresListingDataClass,
    private val context: Context,
    private val viewModel: ListingViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() = openStoreWebsite()

    fun openStoreWebsite() {
        val url = storeData.mapUrl
        // An empty mapUrl does nothing at all: no activity starts and no event is tracked.
        if (url != "") {
            val webpage = Uri.parse(url)
            val mapIntent = Intent(Intent.ACTION_VIEW, webpage)
            context.startActivity(mapIntent)
            // Tracking follows startActivity, so it runs only once that call returns.
            viewModel.trackStoreCardView(
                "${viewModel.storeSelection?.value?.storeCardsInformaton?.get(index)?.storeName}",
                "${viewModel.storeSelection!!.value!!.storeCardsInformaton?.get(index)?.locationId}",
                "$index",
                "SelectStoreCard"
            )
        }
    }
}
