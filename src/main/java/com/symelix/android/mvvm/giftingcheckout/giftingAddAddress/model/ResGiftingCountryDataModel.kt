package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model

import com.google.gson.annotations.SerializedName
import com.symelix.android.models.UserModel.GeneralAddressModel
import com.symelix.android.models.cartModel.StatusModel

/**
 * Answer of the cart's general address info: the regions and pincode rules of the chosen
 * shipping and billing countries.
 */
data class ResGiftingCountryDataModel(
    @SerializedName("status") val status: StatusModel? = null,
    @SerializedName("general_address_info") val generalAddressInfo: GeneralAddressModel? = null,
)
