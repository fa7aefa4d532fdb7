/*
 * None of these fields has @SerializedName, so Gson matches each snake_case property name directly
 * to its JSON key.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

data class PaymentFailureEmotionModel(
    val code: Boolean? = null,
    val edd_change: String? = null,
    val eligible_for_emotion_order: Boolean? = null,
    val message: String? = null,
    val redirect: String? = null,
    val refresh_price: Boolean? = null
)
