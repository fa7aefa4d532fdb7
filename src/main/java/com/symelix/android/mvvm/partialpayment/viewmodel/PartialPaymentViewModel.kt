/*
 * Loads the customer's partial payment report with a query string and publishes each outcome as a
 * PartialPaymentState on a shared flow. fetchPartialPayment emits Loading, fills the email into
 * reportQuery and calls the repository. It then routes the result through handleResponse, or any
 * exception through handleException, and each emits Success or Failure. Rows read reports through
 * reportList, getReportCount and getReportAt. selectPrimary and selectSecondary log an event for
 * the chosen report before publishing its index as LiveData.
 */
package com.symelix.android.mvvm.partialpayment.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.partialpayment.PartialPaymentRepo
import com.symelix.android.mvvm.partialpayment.model.PartialPaymentResponse
import com.symelix.android.mvvm.partialpayment.model.Report
import com.symelix.android.mvvm.partialpayment.view.PartialPaymentState
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

class PartialPaymentViewModel(application: Application) : BaseViewModel2(application) {

    lateinit var partialPaymentResponse: PartialPaymentResponse
    var reports: ArrayList<Report> = ArrayList()
    val loading = MutableLiveData(false)

    val secondaryIndex = MutableLiveData<Int>()
    val primaryIndex = MutableLiveData<Int>()

    val reportQuery = "{getPartialPaymentReport(email:\"{email_id}\") { status { code message other_message } count report { payment_for link_generated_by status expires_by linked_amount statusMessage: status_message formatted_amount amount date: order_date hashId: hash_id paymentLink: payment_link email mobile balanceAmount: balance_amount paymentId: payment_id paymentMode: payment_mode } } }"

    /**
     * With no replay and no buffer, emit suspends until the current collectors take the value. A
     * value emitted while nothing collects is lost, so the screen must be collecting before
     * fetchPartialPayment runs.
     */
    private val mutableState = MutableSharedFlow<PartialPaymentState>()
    val state: SharedFlow<PartialPaymentState> = mutableState.asSharedFlow()

    fun fetchPartialPayment() = viewModelScope.launch {
        // The request runs in its own viewModelScope coroutine on the IO dispatcher, so it is
        // cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableState.emit(PartialPaymentState.Loading)
                val authorization = PartialPaymentRepo.INSTANCE.sessionToken
                val replacedQuery = reportQuery.replace(
                    "{email_id}",
                    PartialPaymentRepo.INSTANCE.customerEmail!!
                )
                with(PartialPaymentRepo.INSTANCE.fetchPartialPayment(authorization, replacedQuery)) {
                    handleResponse(this)
                }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    /**
     * HTTP errors take their text from the error body via AppUtils. Any other exception passes its
     * own message, which may be null.
     */
    private suspend fun handleException(ex: Exception) {
        if (ex is HttpException)
            mutableState.emit(
                PartialPaymentState.Failure(
                    AppUtils.getErrorMessage(getApplication(), ex.response()?.errorBody())
                )
            )
        else
            mutableState.emit(PartialPaymentState.Failure(ex.message))
    }

    /**
     * A non-2xx response becomes a Failure built from the error body. A 2xx response becomes
     * Success even when its body is null.
     */
    private suspend fun handleResponse(response: Response<PartialPaymentResponse>) {
        if (!response.isSuccessful) {
            mutableState.emit(
                PartialPaymentState.Failure(
                    AppUtils.getErrorMessage(getApplication(), response.errorBody())
                )
            )
        } else
            mutableState.emit(PartialPaymentState.Success(response.body()))
    }

    fun selectPrimary(index: Int) {
        // Tracking runs before the index changes. An index at or past the report count sends a
        // null map. Setting value needs the main thread.
        sessionRepository.trackPayNowClick(getReportAt(index)?.let { buildReportMap(it) })
        primaryIndex.value = index
    }

    fun selectSecondary(index: Int) {
        sessionRepository.trackPaymentSliderClick(getReportAt(index)?.let { buildReportMap(it) })
        secondaryIndex.value = index
    }

    val reportList: List<Report> get() = reports

    /**
     * Missing report or customer fields become empty strings, so all seven keys are always present
     * with non-null values.
     */
    fun buildReportMap(report: Report): HashMap<String, Any> {
        return HashMap<String, Any>().also {
            it["Email"] = PartialPaymentRepo.INSTANCE.customerEmail ?: ""
            it["mobile"] = PartialPaymentRepo.INSTANCE.customerId ?: ""
            it["payment id"] = report.paymentId ?: ""
            it["order id"] = report.hashId ?: ""
            it["placed on"] = report.date ?: ""
            it["total value"] = report.formattedAmount ?: ""
            it["status"] = report.statusMessage ?: ""
        }
    }

    /**
     * With three reports, index 2 returns the last report and index 3 or higher returns null.
     */
    fun getReportAt(index: Int): Report? = if (index < getReportCount()) reportList[index] else null

    fun getReportCount() = reportList.size

}
