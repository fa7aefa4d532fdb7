/*
 * Gathers the inputs for the scan-history and barcode-scan requests: a token from stringApi,
 * preference values from AppPreferences, and the two request calls passed straight to api. It
 * holds no state and checks nothing. Callers read the token and ids first, then hand them, nulls
 * included, to fetchScanHistory or scanBarcode.
 */
package com.symelix.android.mvvm.barcodescanner

import com.symelix.android.mvvm.barcodescanner.model.GetScanHistoryResponseData
import com.symelix.android.mvvm.barcodescanner.model.ScanBarcodeResponseData
import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.common.stringApi
import com.symelix.android.mvvm.util.helpers.AppPreferences
import retrofit2.Response

object BarcodeRepository {

    suspend fun fetchServerToken(): String {
        return stringApi.getServerToken()
    }

    /**
     * Each preference getter returns null when AppPreferences.getInstance() is null.
     */
    fun getUserToken(): String? {
        // Reads the tahSubcity preference. The other getters likewise read profilePhone, pincode
        // and contactEmail.
        return AppPreferences.getInstance()?.tahSubcity
    }

    fun getSessionId(): String? {
        return AppPreferences.getInstance()?.profilePhone
    }

    fun getCustomerId(): String? {
        return AppPreferences.getInstance()?.pincode
    }

    suspend fun fetchScanHistory(
        token: String?,
        s2sToken: String?,
        pageIndex: Int,
        pageSize: Int,
        customerId: String?,
        sessionId: String?,
    ): Response<GetScanHistoryResponseData> {
        // Returns the Response as it is, so the caller must check its success and body.
        return api.getScanHistory(token, s2sToken, pageIndex, pageSize, customerId, sessionId)
    }

    fun getDeviceId(): String? {
        return AppPreferences.getInstance()?.contactEmail
    }

    suspend fun scanBarcode(
        token: String?,
        s2sToken: String?,
        barcodeId: String?,
        customerId: String?,
        deviceId: String?,
    ): Response<ScanBarcodeResponseData> {
        return api.scanBarcode(token, s2sToken, barcodeId, customerId, deviceId)
    }
}
