/*
 * The status field has no @SerializedName, so its JSON key is its own name. autoRemoved stays
 * false unless the key is present.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class PaymentResponseData(
    @SerializedName("applicable_payment_methods")
    val applicablePaymentMethods: PaymentApiData? = null,
    val status: ApiErrorResponse? = null,
    @SerializedName("auto_removed")
    val autoRemoved: Boolean? = false
)
