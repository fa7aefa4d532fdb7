/*
 * Holds the exchange-rate reply that Gson parses through the @SerializedName keys: code, message
 * and http_code, plus a data object with one rate block for each of three keys. Every field is
 * nullable and defaults to null, so a key the JSON leaves out stays null.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.google.gson.annotations.SerializedName

data class ExchangeRateResponse(
    @SerializedName("code")
    var code: Boolean? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("http_code")
    var httpCode: Int? = null,

    @SerializedName("data")
    var data: DigiGoldData? = null
) {

    data class DigiGoldData(
        @SerializedName("cl_digigold")
        var clDigigold: DigiGoldApiData? = null,
        @SerializedName("tanishq")
        var tanishqGold: DigiGoldApiData? = null,
        @SerializedName("safegold")
        var safeGold: DigiGoldApiData? = null
    )

    /**
     * All three keys share this one shape, which gives each rate both as a number and as a
     * preformatted string.
     */
    data class DigiGoldApiData(
        @SerializedName("gold_rate")
        var goldRate: Double? = null,

        @SerializedName("formatted_gold_rate")
        var formattedGoldRate: String? = null,

        @SerializedName("discount")
        var discount: Int? = null,

        @SerializedName("rate_id")
        var rateId: String? = null,

        @SerializedName("rate_validity")
        var rateValidity: String? = null,

        @SerializedName("min_redeem_price")
        var minRedeemPrice: Int? = null
    )
}
