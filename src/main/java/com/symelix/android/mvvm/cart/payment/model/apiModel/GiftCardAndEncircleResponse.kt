package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.models.paymentModel.GiftCardResponse
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * The "data" key fills applied_gift_card. Auto_removed is false only when the key is absent. An
 * explicit JSON null overrides that.
 */
data class GiftCardAndEncircleResponse(
    val status: ApiErrorResponse? = null,
    @SerializedName("data")
    var applied_gift_card: GiftCardResponse? = null,
    @SerializedName("auto_removed")
    var auto_removed: Boolean? = false,
    )
