/*
 * Drives an in-store barcode scan: getBarcodeId records the attempt, fetches a server token on the
 * IO dispatcher and stores it as the guest id, then scanBarcode sends the barcode with that id and
 * reports the result. Progress and outcomes reach the view as ScanViewState events on a shared
 * flow, with Empty emitted before each request. loadUserInfo must run first, because authToken and
 * email are lateinit and both requests read them.
 */
package com.symelix.android.mvvm.barcodescanner.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.barcodescanner.BarcodeRepository
import com.symelix.android.mvvm.barcodescanner.model.ScanBarcodeResponseData
import com.symelix.android.mvvm.barcodescanner.view.ScanViewState
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class ScannerViewModel(application: Application) : BaseViewModel2(application = application) {
    private val loading = MutableLiveData(false)

    var barcode: String? = ""
    private var guestId: String? = ""
    lateinit var authToken: String
    lateinit var email: String

    /**
     * No replay is configured, so events emitted while nothing is collecting are dropped and a
     * later collector never sees them.
     */
    private val mutableEvents = MutableSharedFlow<ScanViewState>()
    val events = mutableEvents.asSharedFlow()
    /**
     * HTTP failures get a message built from the response's error body; any other exception passes
     * its own message, which may be null.
     */
    private suspend fun handleError(e: java.lang.Exception) {

        when (e) {
            is HttpException -> {
                mutableEvents.emit(
                    ScanViewState.Failure(
                        AppUtils.getErrorMessage(
                            getApplication(),
                            e.response()?.errorBody()
                        )
                    )
                )
            }
            else -> {
                mutableEvents.emit(ScanViewState.Failure(e.message))
            }
        }
    }

    private suspend fun handleResponseBarcodeId(barcodeId: String) {
        guestId = barcodeId
        mutableEvents.emit(ScanViewState.BarcodeId(guestId))
        // customer_id receives the auth token. A null barcode makes the !! throw, and the catch in
        // getBarcodeId turns that into a Failure event.
        scanBarcode(authToken = authToken, barcode = barcode!!, guest_id = guestId!!, customer_id = authToken)
    }

    fun buildCommonParams(): HashMap<String, Any> {

        val commonParams = HashMap<String, Any>()
        commonParams.put("EmailID", BarcodeRepository.getDeviceId() ?: "")
        commonParams.put("Mobile", BarcodeRepository.getSessionId() ?: "")
        commonParams.put("Pincode", BarcodeRepository.getCustomerId() ?: "")
        commonParams.put("City", BarcodeRepository.getUserToken() ?: "")
        return commonParams
    }

    fun loadUserInfo() {
        // Both reads throw if no UserPreferences instance exists yet.
        authToken = UserPreferences.peekInstance()!!.authToken.toString()
        email = UserPreferences.peekInstance()!!.popEmail.toString()
        sessionRepository.updateUserInfo(buildCommonParams())
        // A stored token of "0" is treated as no signed-in user, so token and email are both
        // cleared to empty strings.
        if (authToken == "0") {
            authToken = ""
            email = ""
        }
    }

    private suspend fun handleScanResponse(response: Response<ScanBarcodeResponseData>) {
        val map = buildCommonParams()
        map.put("AP_ScanBarcode", barcode ?: "")
        // Stays empty when the body, its data or the SKU is null, as with an unsuccessful
        // response, so the tracking map always gets an AP_ScanSKU entry.
        var scannedSKU = ""
        response.body()?.data?.sku?.let {
            scannedSKU = it
        }
        map.put("AP_ScanSKU", scannedSKU)
        // Tracking runs before the success check, so failed scans are recorded as well as
        // successful ones.
        sessionRepository.trackApScanAtStoreResult(map)

        if (!response.isSuccessful) {
            mutableEvents.emit(
                ScanViewState.Failure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
            return
        }
        mutableEvents.emit(ScanViewState.BarcodeResult((response.body())))
    }

    fun scanBarcode(
        authToken: String,
        barcode: String,
        guest_id: String,
        customer_id: String
    ): Job {
        return viewModelScope.launch {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Resets the view state before the request; an exception from the repository
                    // call or from response handling ends in handleError.
                    mutableEvents.emit(ScanViewState.Empty)
                    val response =
                        BarcodeRepository
                            .scanBarcode(authToken, email, barcode, guest_id, customer_id)
                    handleScanResponse(response)
                } catch (e: java.lang.Exception) {
                    handleError(e)
                }
            }
        }
    }

    fun getBarcodeId(): Job {
        return viewModelScope.launch {
            sessionRepository.trackScanAtStore(buildCommonParams())
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    mutableEvents.emit(ScanViewState.Empty)
                    val response = BarcodeRepository.fetchServerToken()
                    // A null token ends the flow after Empty, with no scan and no failure event.
                    response?.let { handleResponseBarcodeId(it) }
                } catch (e: java.lang.Exception) {
                    handleError(e)
                }
            }
        }
    }

}
