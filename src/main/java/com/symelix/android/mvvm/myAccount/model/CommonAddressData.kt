/*
 * Holds the display texts for the address form read from JSON: a title for the new and edit modes,
 * an info text for editing, and one hint for each field of AddressRequestData.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that text
 * unset; Parcelize lets the whole set travel in a Bundle.
 */
@Parcelize
data class CommonAddressData(
    @SerializedName("new_address_title") var newAddressTitle: String? = null,
    @SerializedName("first_name_hint") var firstNameHint: String? = null,
    @SerializedName("last_name_hint") var lastNameHint: String? = null,
    @SerializedName("street_hint") var streetHint: String? = null,
    @SerializedName("additional_hint") var additionalHint: String? = null,
    @SerializedName("pincode_hint") var pincodeHint: String? = null,
    @SerializedName("city_hint") var cityHint: String? = null,
    @SerializedName("state_hint") var stateHint: String? = null,
    @SerializedName("edit_address_title") var editAddressTitle: String? = null,
    @SerializedName("edit_address_info") var editAddressInfo: String? = null,
    @SerializedName("country_hint") var countryHint: String? = null,
) : Parcelable
