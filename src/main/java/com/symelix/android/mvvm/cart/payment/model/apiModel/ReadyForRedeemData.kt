/*
 * Holds redemption amounts as whole-number Long values: subtotal, net payable, and applied and
 * total pop. Any key that is absent leaves its field null.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.google.gson.annotations.SerializedName

data class ReadyForRedeemData(
    @SerializedName("subtotal")
    var subtotal: Long? = null,
    @SerializedName("net_payable")
    var netPayable: Long? = null,
    @SerializedName("applied_pop")
    var appliedPop: Long? = null,
    @SerializedName("total_pop")
    var totalPop: Long? = null
)
