/*
 * Top-level partial payment reply: an optional data payload plus its own status.
 */
package com.symelix.android.mvvm.partialpayment.model

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class PartialPaymentResponse(
    var data: Data? = null,
    var status: ApiErrorResponse? = null
)
