/*
 * Lists the states the refund screens can be in as one sealed hierarchy, so a when over it can be
 * checked for completeness. Variants with data hold the payload of a finished request. Several
 * keep that payload private, so observers can match the type but cannot read the value back.
 * Loading, Reset, Cleared, Closed and Dismissed are objects with no data.
 */
package com.symelix.android.mvvm.managerefund.view.utils

import com.symelix.android.mvvm.managerefund.view.modals.AlertsData
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankInfo
import com.symelix.android.mvvm.managerefund.view.modals.ManageRefundResponse
import com.symelix.android.mvvm.managerefund.view.modals.PaymentOptionResponse
import com.symelix.android.mvvm.pop.view.model.SaveSubscriptionResponseData
import okhttp3.ResponseBody

sealed class RefundUiState {
    data class OrderListData(val value: MutableList<String>?): RefundUiState()
    data class DeleteBankInfo(val value: Any?): RefundUiState()
    data class DeleteUpiInfo(private val value: Any?): RefundUiState()
    data class BankAccountInfo(val customerBankData: CustomerBankInfo?): RefundUiState()

    data class AddUpiSuccess(val addUpiDetail: ManageRefundResponse?): RefundUiState()
    /**
     * Unlike the other payloads, this String cannot be null.
     */
    data class AddBankOrUpiDetailsDone( private val data: String): RefundUiState()
    data class AddAccountDetail(val addBankDetail: ManageRefundResponse?): RefundUiState()
    object Reset: RefundUiState()
    data class HandleExceptions(private val message: String?): RefundUiState()
    data class Failure(private val message: String?): RefundUiState()
    /**
     * Holds the raw OkHttp ResponseBody, whose content can be read only once.
     */
    data class ApiError(private val errorBody: ResponseBody?): RefundUiState()
    data class GraphQLFailure(val message: String?): RefundUiState()
    data class AlertsDetails(val alertsData: AlertsData?): RefundUiState()

    object Cleared: RefundUiState()
    object Closed: RefundUiState()
    data class SaveSubscription(private val saveSubscriptionResponseData: SaveSubscriptionResponseData?): RefundUiState()
    data class SelectedRefundOption(val paymentOptionResp: PaymentOptionResponse?): RefundUiState()
    object Loading: RefundUiState()
    object Dismissed: RefundUiState()
    /**
     * Unlike the objects above, Idle is a plain class, so separate Idle() instances are not equal
     * to each other.
     */
    class Idle: RefundUiState()
}
