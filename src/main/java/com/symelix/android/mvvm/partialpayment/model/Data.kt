/*
 * Wraps the partial payment report payload carried in a response's data field.
 */
package com.symelix.android.mvvm.partialpayment.model

data class Data(
    var getPartialPaymentReport: GetPartialPaymentReport? = null
)
