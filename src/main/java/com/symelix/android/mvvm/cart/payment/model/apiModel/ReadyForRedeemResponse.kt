/*
 * Gson-mapped response for the ready-for-redeem call. It carries an ApiErrorResponse status, a
 * ReadyForRedeemData payload and an auto_removed flag, all null by default.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class ReadyForRedeemResponse(
    @SerializedName("status")
    var status: ApiErrorResponse? = null,
    @SerializedName("data")
    var data: ReadyForRedeemData? = null,
    @SerializedName("auto_removed")
    private var autoRemoved: Boolean? = null
)
