/*
 * Click handler for a store card that opens the phone dialer with the store's number and then
 * reports a store-view event to the view model; invoke just delegates to dialStore.
 */
package com.symelix.android.mvvm.listing.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.symelix.android.mvvm.listing.model.SelectStoresListingDataClass
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel

internal class StoreCallClick(
    private val storeData: SelectStoresListingDataClass,
    private val context: Context?,
    private val viewModel: ListingViewModel,
    private val index: Int
) : () -> Unit {

    override fun invoke() = dialStore()

    fun dialStore() {
        val phoneNumber = storeData.phone
        // Without a context or a phone nothing is dialed, but the view event is still tracked.
        if (context != null && phoneNumber.isNotEmpty()) {
            Log.d("Alexphone", "$phoneNumber")
            // The stored number gets the fixed prefix +91, so "9876543210" is dialed as
            // "+919876543210".
            val formattedPhoneNumber = "+91$phoneNumber"
            Log.d("Alexphone", "$formattedPhoneNumber")
            val dialIntent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$formattedPhoneNumber"))
            // A missing dialer app is only logged, so the tracking call below still runs.
            try {
                context.startActivity(dialIntent)
            } catch (e: ActivityNotFoundException) {
                Log.w("Alexphone", "No app available to dial $formattedPhoneNumber", e)
            }
            Log.d("Alexphone", "$formattedPhoneNumber")
        }
        // Name and location id come from the view model's card list at this index, not from
        // storeData; a null value is templated into the text "null".
        viewModel.trackStoreView(
            "${viewModel.storeSelection!!.value!!.storeCardsInformaton?.get(index)?.storeName}",
            "${viewModel.storeSelection?.value?.storeCardsInformaton?.get(index)?.locationId}",
            "$index",
            "SelectStoreCard"
        )
    }
}
