/*
 * Handles a tap on a store card: opens a WhatsApp chat with the card's number and the selected
 * inventory entry's text, then logs one tracking event chosen by that entry's availability. Every
 * value is read from the view model's current store info at click time.
 */
package com.symelix.android.mvvm.listing.view

import android.content.Context
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.openWhatsAppChat

internal class StoreCardClickAction(
    private val context: Context?,
    private val viewModel: ListingViewModel?,
    private val cardIndex: Int,
    private val inventoryIndex:Int
) : () -> Unit {

    // Invoke metodu, sınıfın bir işlev gibi çağrılmasını sağlar.
    override fun invoke() {
        onCardClick()
    }
    fun onCardClick() {
        // A null context skips only the chat; the tracking below still runs.
        context?.let {
            val number = viewModel?.storeInfo?.value?.cards?.get(cardIndex)?.whatsapp
            // Despite its name, this holds the entry's whatsappText, passed as the chat's second
            // argument.
            val isAvailable = viewModel?.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(inventoryIndex)?.whatsappText
            it.openWhatsAppChat(number.toString(),isAvailable.toString())
        }

            // A null availability, from any null link in the chain, matches neither check, so
            // nothing is tracked.
            if (viewModel?.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(inventoryIndex)?.isAvailable == false)
            {
                viewModel.trackStoreCardClick(
                    viewModel.storeInfo?.value?.cards?.get(cardIndex)?.storeName.toString(),
                    viewModel.storeInfo?.value?.cards?.get(cardIndex)?.locationId.toString(),
                    cardIndex.toString(),
                    "ProductStoreCard"
                )
            }


        if (viewModel?.storeInfo?.value?.cards?.get(cardIndex)?.inventoryInfo?.get(inventoryIndex)?.isAvailable == true)
        {
            viewModel.trackStoreDelivery(
                viewModel.storeInfo?.value?.cards?.get(cardIndex)?.storeName.toString(),
                viewModel.storeInfo?.value?.cards?.get(cardIndex)?.locationId.toString(),
                cardIndex.toString(), "ProductStoreCard"
            )
        }
    }
}
