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

    // states without their own equality never compare equal, even to themselves
    override fun equals(other: Any?): Boolean {
        /**
         * This also covers Empty, which never equals itself; the data classes generate their own
         * equals.
         */
        return false
    }

    override fun hashCode(): Int {
        // A new random value on every call, in line with equals never matching.
        return Random.nextInt()
    }
}
