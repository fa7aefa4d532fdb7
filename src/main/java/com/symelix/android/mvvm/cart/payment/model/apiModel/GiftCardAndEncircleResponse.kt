package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.models.paymentModel.GiftCardResponse
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

/**
 * The "data" key fills appliedGiftCard. autoRemoved is false only when the key is absent. An
 * explicit JSON null overrides that.
 */
data class GiftCardAndEncircleResponse(
    val status: ApiErrorResponse? = null,
    @SerializedName("data")
    var appliedGiftCard: GiftCardResponse? = null,
    @SerializedName("auto_removed")
    var autoRemoved: Boolean? = false,
    )
