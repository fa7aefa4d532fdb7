/*
 * Holds the offline payment status reply: a status object and an auto_removed flag, both null when
 * absent.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class OfflinePaymentStatusWrapper(
    @SerializedName("status")
    val status: ApiErrorResponse? = null,
    @SerializedName("auto_removed")
    val autoRemoved: Boolean? = null
)
