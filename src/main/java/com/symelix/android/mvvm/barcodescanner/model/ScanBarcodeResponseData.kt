/*
 * A barcode-scan response whose data and status are both declared non-null.
 */
package com.symelix.android.mvvm.barcodescanner.model

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class ScanBarcodeResponseData(
    val data: Data,
    val status: ApiErrorResponse,
)
