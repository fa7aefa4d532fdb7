/*
 * Sets a picked address as the Office address in the same order as the Home saver: the flag is set
 * to true, an edit request goes out only when an entity id exists, then the address is selected
 * and labelled through the fragment.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.runtime.State

import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.common.models.AddressTypeConfig

import kotlin.jvm.internal.Ref

internal class OfficeAddressSaver(
    private val flag: Ref.BooleanRef,
    private val address: NewUserAddress,
    private val fragment: GiftCheckoutFragment,
    private val configState: State<AddressTypeConfig>?
) : Function0<Unit> {
    override fun invoke() {
        saveOfficeAddress()
    }

    fun saveOfficeAddress() {
        flag.element = true
        val entityId = address.entity_id
        if (entityId != null) {
            val viewModel = GiftCheckoutFragment.viewModelOf(fragment)
            val apiKey = configState?.value?.commonConfig?.office_api_key ?: "Office"
            viewModel.editAddressApi(apiKey, entityId)
        }
        fragment.setSelectedAddress(address)
        val selectedAddress = fragment.getSelectedAddress()
        if (selectedAddress != null) {
            // Applied to whatever getSelectedAddress returns after the set call; both this label
            // and the key default to "Office" when config is missing.
            selectedAddress.address_preference = configState?.value?.commonConfig?.office_text ?: "Office"
        }
    }
}
