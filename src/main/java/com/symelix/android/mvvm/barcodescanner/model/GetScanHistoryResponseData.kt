/*
 * One page of scan history, where the list, status and total count may all be null.
 */
package com.symelix.android.mvvm.barcodescanner.model

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class GetScanHistoryResponseData(
    val searchList: List<Search>?,
    val status: ApiErrorResponse?,
    val totalCount: Int?,
)
