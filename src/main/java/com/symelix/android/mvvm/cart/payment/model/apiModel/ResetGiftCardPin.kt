/*
 * Response holding only an optional ApiErrorResponse status, null by default.
 */
package com.symelix.android.mvvm.cart.payment.model.apiModel

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class ResetGiftCardPin(
    val status: ApiErrorResponse? = null,
)
