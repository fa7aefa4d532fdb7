/*
 * Holds the scan-history screen state and drives two network calls through BarcodeRepository,
 * reporting results as one-shot ScanViewState events on eventFlow. getBarcodeId fetches a server
 * token, stores it as guestId, emits it, then chains straight into scanHistory using the stored
 * authToken and email, so loadUserProfile has to run first or the lateinit reads throw inside the
 * try and surface as a Failure. Each request emits Empty before its result. Position-based getters
 * read scanHistoryList and return null past its end.
 */
package com.symelix.android.mvvm.barcodescanner.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.barcodescanner.BarcodeRepository
import com.symelix.android.mvvm.barcodescanner.model.GetScanHistoryResponseData
import com.symelix.android.mvvm.barcodescanner.model.Search
import com.symelix.android.mvvm.barcodescanner.view.ScanViewState
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.ErrorUtils
import com.symelix.android.mvvm.util.helpers.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class ScanHistoryViewModel(application: Application) : BaseViewModel2(application) {
    lateinit var scanHistoryData: GetScanHistoryResponseData
    lateinit var authToken: String
    lateinit var email: String
    private lateinit var guestId: String
    private var pageNumber: Int = 0
    var scanHistoryList: ArrayList<Search> = ArrayList<Search>()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val selectedIndex: MutableLiveData<Int> = MutableLiveData<Int>()
    val isHistoryEmpty: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    private var pageSize: Int = 30


    /**
     * With default settings there is no replay and no buffer, so events emitted while nothing is
     * collecting are dropped and emit suspends until active collectors take the value.
     */
    private val _eventFlow = MutableSharedFlow<ScanViewState>()
    val eventFlow = _eventFlow.asSharedFlow()

    /**
     * HTTP errors get their message from the response error body via ErrorUtils; any other
     * exception uses its own message, which can be null.
     */
    private suspend fun handleError(exception: Exception) {
        if (exception is HttpException) {
            val errorBody = exception.response()?.errorBody()
            _eventFlow.emit(
                ScanViewState.Failure(
                    ErrorUtils.getErrorMessage(
                        getApplication(), errorBody
                    )
                )
            )
        } else {
            _eventFlow.emit(ScanViewState.Failure(exception.message))
        }
    }


    /**
     * authToken is passed both as the auth token and as customer_id. pageNumber is never changed
     * in this class, so this always asks for page 0 with 30 items.
     */
    private suspend fun handleResponseBarcodeId(serverToken: String) {
        this.guestId = serverToken
        _eventFlow.emit(ScanViewState.BarcodeId(guestId))
        scanHistory(
            authToken,
            pageSize,
            pageNumber,
            guestId,
            authToken
        )
    }

    /**
     * A non-2xx response emits Failure and stops; a successful one emits the body as-is, which may
     * be null.
     */
    private suspend fun handleScanResponse(response: Response<GetScanHistoryResponseData>) {
        if (!response.isSuccessful) {
            val errorMessage = ErrorUtils.getErrorMessage(
                getApplication(),
                response.errorBody()
            )
            _eventFlow.emit(ScanViewState.Failure(errorMessage))
            return
        }

        _eventFlow.emit(ScanViewState.HistoryResult(response.body()))
    }


    /**
     * Values missing from the repository become empty strings, so every key is always present.
     */
    fun getUserInfoMap(): HashMap<String, Any> {
        val logAppMap = HashMap<String, Any>()
        logAppMap["EmailID"] = BarcodeRepository.getDeviceId() ?: ""
        logAppMap["Mobile"] = BarcodeRepository.getSessionId() ?: ""
        logAppMap["Pincode"] = BarcodeRepository.getCustomerId() ?: ""
        logAppMap["City"] = BarcodeRepository.getUserToken() ?: ""

        return logAppMap
    }

    /**
     * Returns null when position is at or beyond the current list size.
     */
    fun getItem(position: Int): Search? {
        return if (position < getCount()) {
            getSearchList().get(position)
        } else null
    }

    fun loadUserProfile() {
        // The !! throws if UserPreferences has no instance yet.
        authToken = UserPreferences.peekInstance()!!.authToken.toString()
        email = UserPreferences.peekInstance()!!.popEmail.toString()

        // A stored token of "0" is treated as no signed-in user, clearing both the token and the
        // email.
        if (authToken == "0") {
            authToken = ""
            email = ""
        }
    }

    fun isShayaItem(index: Int): Boolean {
        val brand = getItem(index)?.brand
        // The prefix match ignores case, so "shaya-x" and "SHAYA" both match.
        return AppUtils.isNotBlank(brand) && brand!!.startsWith("Shaya", true)
    }

    fun scanHistory(
        authToken: String,
        pageSize: Int,
        pageNumber: Int,
        guest_id: String,
        customer_id: String,
    ) = viewModelScope.launch {
        // This inner launch is a child of viewModelScope, not of the outer job, so the Job
        // returned by scanHistory completes without waiting for the request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Empty is sent first so observers reset before the new result or failure arrives.
                _eventFlow.emit(ScanViewState.Empty)
                val response = BarcodeRepository.fetchScanHistory(
                    authToken,
                    email,
                    pageNumber,
                    pageSize,
                    guest_id,
                    customer_id,
                )
                handleScanResponse(response)
            } catch (exception: Exception) {
                handleError(exception)
            }
        }
    }

    fun setSelectedIndex(index: Int) {
        // setValue must be called on the main thread, as LiveData requires.
        selectedIndex.setValue(index)
    }

    fun getCount(): Int {
        return getSearchList().size
    }

    fun getSearchList(): List<Search> {
        // Returns the backing list itself, so later changes to scanHistoryList show through.
        return scanHistoryList
    }

    fun getItemLabel(position: Int): String? {
        return getItem(position)?.imageUrl
    }

    fun getItemCode(position: Int): String? {
        return getItem(position)?.name
    }

    fun getItemDate(position: Int): String? {
        return getItem(position)?.price
    }

    fun getItemStatus(position: Int): String? {
        return getItem(position)?.size
    }

    fun getItemType(position: Int): String? {
        return getItem(position)?.sku
    }

    fun getItemDetail(position: Int): String? {
        return getItem(position)?.skuWithoutSize
    }

    fun getBarcodeId(): Job {
        return viewModelScope.launch {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    _eventFlow.emit(ScanViewState.Empty)
                    val response = BarcodeRepository.fetchServerToken()
                    // A null token ends the inner coroutine after Empty, with no further event and
                    // no history request.
                    if (response == null) {
                        return@launch
                    }
                    handleResponseBarcodeId(response)
                } catch (exception: Exception) {
                    handleError(exception)
                }

            }
        }
    }
}
