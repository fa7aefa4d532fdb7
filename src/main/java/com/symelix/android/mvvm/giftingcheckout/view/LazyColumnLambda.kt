/*
 * Builds the gift checkout screen's list as a single lazy-list item holding, in order, a cart
 * summary, a progress marker, an optional gift-order card, the delivery address view and a
 * WhatsApp opt-in card. Each part reads the fragment's view model through LiveData observed as
 * Compose state, so new values recompose the item. Clicks go to separate toggle action objects
 * that each receive the fragment.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import com.symelix.android.models.UserModel.NewAddressBookModel
import androidx.compose.ui.Modifier
import com.symelix.android.mvvm.giftingcheckout.CartProgress
import com.symelix.android.mvvm.giftingcheckout.CartView

internal class LazyColumnLambda(
    private val fragment: GiftCheckoutFragment
) : Function1<LazyListScope, Unit> {

    /**
     * Lets the object stand where a LazyListScope builder lambda is expected; invoking it adds the
     * item.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        addItemContent(lazyListScope)
    }

    /**
     * The cart view is composed only once the cart info LiveData holds a non-null value; until
     * then the item starts with the progress marker.
     */
    fun addItemContent(lazyListScope: LazyListScope) {
        // All parts sit in one item, so they scroll and compose as one unit rather than as
        // separate lazy entries.
        lazyListScope.item(
            content = {
                val cartInfo =
                    fragment.viewModelOf().getCartInfoLiveData().observeAsState().value
                cartInfo?.let { info ->
                    CartView(
                        cartInfoModel = info,
                        saving = fragment.viewModelOf().addressSaving.value,
                        modifier = Modifier.clickable(
                            onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleShippingAction(fragment)
                        )
                    )
                }
                CartProgress(1)
                val fromCart =
                    fragment.isFromCartOf()
                if (fromCart) {
                    // When arriving from the cart, the gift flag is forced to true during
                    // composition and the gift card is not shown, so the user cannot clear it
                    // here.
                    fragment.viewModelOf().giftOrderChecked.value = true
                } else {
                    // Otherwise the card reflects the flag, which reads as false until the
                    // LiveData emits.
                    fragment.CardGiftOption(
                        isChecked = fragment.viewModelOf().giftOrderChecked.observeAsState(false),
                        modifier = Modifier.clickable(
                            onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleFirstFlagAction(fragment)
                        )
                    )
                }
                val addresses =
                    fragment.viewModelOf().getAddressBookLiveData().observeAsState()
                @Suppress("UNCHECKED_CAST")
                fragment.DeliveryAddressView(
                    viewModal = fragment.viewModelOf(),
                    addressBookState = addresses as State<NewAddressBookModel>
                )
                fragment.WhatsappOption(
                    isChecked = fragment.viewModelOf().whatsappOptinChecked.observeAsState(true),
                    modifier = Modifier.clickable(
                        onClick = com.symelix.android.mvvm.giftingcheckout.view.ToggleSecondFlagAction(fragment)
                    )
                )
            }
        )
    }
}
