/*
 * Carries the available shipping regions and the country code validation, read from JSON under the
 * annotated keys; either stays null when absent.
 */
package com.symelix.android.mvvm.myAccount.model

import com.symelix.android.models.UserModel.AvailableShippingRegionsModel
import com.symelix.android.models.UserModel.ShippingCodeValidation
import com.google.gson.annotations.SerializedName

data class AddressInfoData(
    @SerializedName("available_regions") val availableRegions: List<AvailableShippingRegionsModel>? = null,
    @SerializedName("country_code_validation") val validationData: ShippingCodeValidation? = null
)
