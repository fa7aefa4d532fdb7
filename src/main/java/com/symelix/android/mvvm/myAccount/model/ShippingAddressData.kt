package com.symelix.android.mvvm.myAccount.model

/**
 * An order's shipping or billing address as the address form sends it; region is the state's
 * label and regionId its id.
 */
data class ShippingAddressData(
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val additionalInfo: String?,
    val pinCode: String?,
    val city: String?,
    val regionId: String?,
    val region: String?,
    val country: String?
)
