/*
 * Holds a report count, the list of report rows, and an error status.
 */
package com.symelix.android.mvvm.partialpayment.model

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class GetPartialPaymentReport(
    var count: Int? = null,
    var report: List<Report> = emptyList(),
    var status: ApiErrorResponse? = null
)
