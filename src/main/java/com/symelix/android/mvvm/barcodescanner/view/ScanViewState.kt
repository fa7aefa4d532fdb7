package com.symelix.android.mvvm.barcodescanner.view

import kotlin.random.Random

sealed class ScanViewState {
    object Empty : ScanViewState()
    data class Failure(val message: String?) : ScanViewState()
    data class BarcodeId(val data: String?) : ScanViewState()
    data class BarcodeResult(
        val data: com.symelix.android.mvvm.barcodescanner.model.ScanBarcodeResponseData?,
    ) : ScanViewState()
    data class HistoryResult(
        val data: com.symelix.android.mvvm.barcodescanner.model.GetScanHistoryResponseData?,
    ) : ScanViewState()

    // states without their own equality compare by identity
    override fun equals(other: Any?): Boolean {
        /**
         * This also covers Empty, which equals only itself; the data classes generate their own
         * equals.
         */
        return this === other
    }

    override fun hashCode(): Int {
        // An identity-based value, in line with equals.
        return System.identityHashCode(this)
    }
}
