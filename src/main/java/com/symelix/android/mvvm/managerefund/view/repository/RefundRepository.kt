/*
 * Each suspend function makes one call through getApi() and returns the raw Retrofit Response, so
 * callers must check success, read error bodies and parse results. Except for the fixed bank-info
 * and alerts requests, callers build the query body and pass it with the token. Nothing here keeps
 * state, so the calls have no required order.
 */
package com.symelix.android.mvvm.managerefund.view.repository

import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.getApi
import com.symelix.android.mvvm.managerefund.view.modals.AlertsData
import retrofit2.Response

class RefundRepository {

    /**
     * The customerId goes in the argument slot that other methods fill with a token; the query is
     * fixed and asks for both masked and unmasked account and UPI fields, plus status and
     * OrderIds.
     */
    suspend fun getCustomerBankInfo(customerId: String) : Response<FilterListingModel> {
        return getApi().getOrderGatewayResult(customerId, String.format("query{getCustomerBankInfo{data{id,acc_holder_name,acc_number,ifsc,bank_name,upi,req_type,bank_branch,unmasked_acc_number,unmasked_upi,is_primary}status{code,message,other_message}OrderIds}}"))

    }

    suspend fun addBankAccount(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().fetchOrderGateway(token,queryBody)
    }

    suspend fun addUpi(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().getOrderGatewayData(token,queryBody)
    }

    suspend fun deleteBankInfo(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().getOrderGatewayPayment(token, queryBody)
    }

    /**
     * Needs no token or body, and its result is parsed as AlertsData, not FilterListingModel.
     */
    suspend fun getAlerts(): Response<AlertsData> {
        return getApi().getRefundDetailsConfig()
    }

    suspend fun deleteUpi(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().saveSubscriptionGateway(token,queryBody)
    }

    /**
     * Uses the same endpoint as getCustomerBankInfo but sends whatever query body the caller
     * builds.
     */
    suspend fun queryGraphQl(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().getOrderGatewayResult(token, queryBody)
    }

    suspend fun setPrimaryAccount(token: String,queryBody: String): Response<FilterListingModel> {
        return getApi().getOrderGatewayDetails(token,queryBody)
    }

}
