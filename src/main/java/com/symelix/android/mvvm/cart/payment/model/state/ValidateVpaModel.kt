/*
 * Holds the VPA validation result: a status with its code and message, and data whose
 * payer_account_name JSON key maps to payerAccountName.
 */
package com.symelix.android.mvvm.cart.payment.model.state

import com.google.gson.annotations.SerializedName

class ValidateVpaModel(
    var status: Status,
    val data: Data
) {
    data class Status(
        private var code: Boolean,
        var message: String
    )

    data class Data(
        val vpa: String,
        @SerializedName("payer_account_name") val payerAccountName: String
    )
}
