package com.symelix.android.mvvm.cart.payment.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.cart.payment.model.state.ValidateVpaModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PaymentViewModel2 : ViewModel() {

    /**
     * Success enables redeem and shows the registered name; Error keeps a model with the error
     * status and blank data and disables redeem. Any other resource is tracked as a failure
     * without changing any state.
     */
    private val validateVpaCollector = FlowCollector<Resource<ValidateVpaModel>> { resource ->
        if (resource is Resource.Success) {
            val data = resource.data
            vpaValidationState.value = data
            redeemEnabledState.value = true
            pendingAction.value = false
            // Reads vpaValidationState, so it must stay after the assignment above.
            pendingRequest.value =
                "Registered name - ${vpaValidationState.value?.data?.payerAccountName}"
            trackVpaValidation(
                vpa = data.data.vpa,
                payerName = data.data.payerAccountName,
                message = "Success"
            )
        } else if (resource is Resource.Error) {
            // Error carries no payer data, so blank vpa and name are stored alongside the error
            // message, which the pending text below reads back.
            vpaValidationState.value = ValidateVpaModel(
                ValidateVpaModel.Status(false, resource.message),
                ValidateVpaModel.Data("", ""),
            )
            redeemEnabledState.value = false
            pendingAction.value = true
            pendingRequest.value = "${vpaValidationState.value?.status?.message}"
            // The vpa is taken from cartMessage because the error has no data to report.
            trackVpaValidation(
                vpa = cartMessage.value,
                message = "Failure",
                payerName = "NA"
            )
        } else {
            trackVpaValidation(
                vpa = cartMessage.value,
                message = "Failure",
                payerName = "NA"
            )
        }
    }

    private val removeOfflinePaymentAction: () -> Unit = { removeOfflinePayment() }

    private val removeEncircleCodeCollector =
        FlowCollector<Resource<GiftCardAndEncircleResponse>> { resource ->
            if (resource is Resource.Success) {
                val storeCreditApplyResponse = PaymentState.RemoveEncirclePtsResponse(
                    resource.data,
                )
                // Emitted in a new coroutine, so the collector returns without waiting for the
                // state to be delivered.
                viewModelScope.launch {
                    _viewStates.emit(storeCreditApplyResponse)
                }
            } else if (resource is Resource.Error) {
                viewModelScope.launch {
                    _viewStates.emit(
                        PaymentState.Failure(
                            resource.message,
                        )
                    )
                }
            }
        }

    private suspend fun collectEncircleTnC() {
        // Errors are only logged here; no state is emitted for them.
        getEncircleTermsFlow.handleErrors {
            Log.e("PaymentViewModel", "onCreate: $it")
        }.collect {
            // Only success is forwarded to the view; other resources are dropped.
            if (it is Resource.Success) {
                val response = it.data
                viewModelScope.launch {
                    _viewStates.emit(
                        PaymentState.EncircleTnCResponse(
                            encircleTnCResponse = response
                        )
                    )
                }
            }
        }
    }

    private val removeCardFlowCollector =
        FlowCollector<Resource<GiftCardAndEncircleResponse>> { resource ->
            if (resource is Resource.Success) {
                val giftCardSuccessState =
                    PaymentState.RemoveCardResponse(
                        resource.data,

                        )
                viewModelScope.launch {
                    _viewStates.emit(giftCardSuccessState)
                }
            } else if (resource is Resource.Error) {
                viewModelScope.launch {
                    _viewStates.emit(
                        PaymentState.Failure(
                            resource.message,

                            )
                    )
                }
            }
        }

    /**
     * Captures the code and defers the removal until the returned action is invoked.
     */
    private fun removeEncirclePts(code: String): () -> Unit = { removeEncirclePoints(code) }

    private fun removeGiftCardAction(code: String): () -> Unit = { removeGiftCard(code) }
}

val clearState = {}

// True when the input is missing or not exactly six characters long
val validatePhoneNoAction: (String?) -> Boolean = { it?.length != 6 }

/**
 * Returns the input unchanged.
 */
val mobileNumberFormatter: (String) -> CharSequence = { it }

val encircleNumberFormatter: (String) -> CharSequence = { it }
