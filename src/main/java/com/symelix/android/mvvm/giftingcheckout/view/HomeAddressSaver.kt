/*
 * Sets a picked address as the Home address. It sets the shared flag to true and asks the view
 * model to edit the address only when it has an entity id. It then makes it the fragment's
 * selected address and labels that with the configured home text.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.runtime.State

import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.common.models.AddressTypeConfig

import kotlin.jvm.internal.Ref

internal class HomeAddressSaver(
    private val flag: Ref.BooleanRef,
    private val address: NewUserAddress,
    private val fragment: GiftCheckoutFragment,
    private val configState: State<AddressTypeConfig>?
) : Function0<Unit> {
    override fun invoke() {
        saveHomeAddress()
    }

    fun saveHomeAddress() {
        flag.element = true
        val entityId = address.entity_id
        if (entityId != null) {
            val viewModel = GiftCheckoutFragment.viewModelOf(fragment)
            // The key falls back to lowercase "home", and the label to "Home", when config is
            // missing.
            val apiKey = configState?.value?.commonConfig?.home_api_key ?: "home"
            viewModel.editAddressApi(apiKey, entityId)
        }
        fragment.setSelectedAddress(address)
        val selectedAddress = fragment.getSelectedAddress()
        if (selectedAddress != null) {
            selectedAddress.address_preference = configState?.value?.commonConfig?.home_text ?: "Home"
        }
    }
}
