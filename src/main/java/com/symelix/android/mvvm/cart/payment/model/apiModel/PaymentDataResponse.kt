/*
 * Holds the reply that starts a payment: hash, method, gateway and return URLs, next_step, status,
 * and payment_form_data mapping string keys to string values. Each field is null when its key is
 * absent.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class PaymentDataResponse(
    @SerializedName("hash_id")
    val hashId: String? = null,

    @SerializedName("payment_method")
    val paymentMethod: String? = null,

    @SerializedName("gateway_url")
    val gatewayUrl: String? = null,

    @SerializedName("return_url")
    val returnUrl: String? = null,

    @SerializedName("next_step")
    val nextStep: String? = null,

    @SerializedName("status")
    val status: ApiErrorResponse? = null,

    @SerializedName("payment_form_data")
    val paymentFormData: HashMap<String, String>? = null
)
