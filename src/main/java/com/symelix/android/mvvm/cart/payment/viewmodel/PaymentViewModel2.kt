package com.symelix.android.mvvm.cart.payment.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.cartModel.EncircleValidateOtpResponse
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.cart.payment.PaymentCheck
import com.symelix.android.mvvm.cart.payment.model.apiModel.GiftCardAndEncircleResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentDataResponse
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentViewModel2(application: Application, savedStateHandle: SavedStateHandle) :
    PaymentViewModel1(application, savedStateHandle) {

    /**
     * Emitted as a plain error message, so the screen shows it like any other error and does not
     * refresh the rate by itself.
     */
    internal suspend fun exchangeRateExpiredEmitter() {
        paymentStateFlow.emit(
            PaymentState.ShowErrorMessage(
                "Gold exchange rate got expired. Please refresh the exchange rate."
            )
        )
    }

    /**
     * Always asks for the "v4" payment data. The result goes through PaymentDataCollector, which
     * may call this again when the server flags a price refresh.
     */
    fun fetchPaymentInfo() {
        collectPaymentData(
            getPaymentDataAPIResponse(
                getContext(),
                mapOf("version" to "v4").getRequestBodyWithParams()
            )
        )
    }

    /**
     * Action classes hold their arguments so the caller can run the call later as a plain
     * function.
     */
    class ShowStatusAction(private val viewModel: PaymentViewModel2) {
        operator fun invoke() {
            viewModel.onStatusSuccess()
        }
    }

    class RefreshPriceAction(private val viewModel: PaymentViewModel2) {
        operator fun invoke() {
            viewModel.performPayment()
        }
    }

    /**
     * Null or empty counts as blank. A whitespace-only code does not.
     */
    object GiftCardCodeBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    class ApplyCardResultCollector(private val viewModel: PaymentViewModel2, private val code: String) :
        FlowCollector<Resource<GiftCardAndEncircleResponse?>> {
        override suspend fun emit(value: Resource<GiftCardAndEncircleResponse?>) {
            when (value) {
                is Resource.Success -> {
                    // This is the only collector here that forces the Main dispatcher for its
                    // state emission.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.paymentStateFlow.emit(PaymentState.ApplyCardResponse(value.data))
                    }
                }
                is Resource.Error -> {
                    // Failures are sent to analytics before the failure state is emitted. The code
                    // is the tag and "NA" is the second value. Payable and total order amounts
                    // come from the payment config when one exists.
                    viewModel.getAnalyticsTracker().trackGiftCardCheck(
                        tagName = code,
                        "NA",
                        isSuccess = false,
                        failureCode = value.message,
                        paymentValueMap = viewModel.getPaymentConfig()
                            ?.getValuesFor(
                                PaymentCheck.AmountPayableCheck,
                                PaymentCheck.TotalOrderValueCheck,
                                PaymentCheck.AmountPayableCheck
                            )
                    )
                    // Emitting in viewModelScope ties the state update to the view model's
                    // lifetime rather than to the collecting flow.
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.Failure(value.message))
                    }
                }
            }
        }
    }

    class PinSubmitAction(
        private val viewModel: PaymentViewModel2,
        private val first: String,
        private val second: String
    ) {
        operator fun invoke() {
            viewModel.callApplyGiftCardPin(first, second)
        }
    }

    object PaymentFieldBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    class PaymentDataCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<PaymentDataResponse>> {
        override suspend fun emit(value: Resource<PaymentDataResponse>) {
            when (value) {
                is Resource.Success -> {
                    // The server's status message, if any, is shown as a toast before the data is
                    // applied.
                    value.data.status?.message?.let {
                        it.showCustomToastWithDefaults(
                            viewModel.getContext()
                        )
                    }
                    viewModel.updatePaymentData(value.data)
                }
                is Resource.ErrorResponse -> {
                    // Only an error body carrying the "refresh_price" flag leads to a new fetch.
                    // Any other error response is dropped without a message.
                    if (AppUtils.hasJsonBoolean(
                            json = value.errorBody,
                            key = "refresh_price"
                        )
                    ) {
                        viewModel.fetchPaymentInfo()
                    }
                }
                is Resource.Error -> viewModel.handleFailure(null, false)
                is Resource.ResponseCode -> viewModel.handleResponseCode(value)
            }
        }
    }

    class ApplyToggleAction(private val viewModel: PaymentViewModel2, private val flag: Boolean?) {
        operator fun invoke() {
            viewModel.performCancelOrder(flag)
        }
    }

    class StatusResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<StatusWrapper>> {
        override suspend fun emit(value: Resource<StatusWrapper>) {
            // Other resource types are ignored here.
            when (value) {
                is Resource.Success -> viewModel.onStatusSuccess()
                is Resource.Error -> value.showCustomToastWithDefaults(viewModel.getContext(), isError = true)
            }
        }
    }

    object InvalidPhoneCheck {
        operator fun invoke(param: String?): Boolean {
            // True means invalid. Accepts an optional "0" or "91" prefix, then ten digits starting
            // with 6 to 9. "919876543210" and "9876543210" pass, and "5123456789" fails. The input
            // must not be null.
            return !param!!.matches("(0|91)?[6-9][0-9]{9}".toRegex())
        }
    }

    class EncircleLoginResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<EncircleValidateOtpResponse?>> {
        override suspend fun emit(value: Resource<EncircleValidateOtpResponse?>) {
            when (value) {
                is Resource.Success -> {
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.EncircleLoginResponse(value.data))
                    }
                }
                is Resource.Error -> {
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.Failure(value.message))
                    }
                }
            }
        }
    }

    object EncircleFieldBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    class BookingStatusCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<StatusWrapper>> {
        override suspend fun emit(value: Resource<StatusWrapper>) {
            when (value) {
                is Resource.Success -> {
                    // Payment info is fetched again first, and then the stored cart id is reset.
                    viewModel.fetchPaymentInfo()
                    AppPreferences.getInstance()
                        ?.resetCartId()
                }
                is Resource.Error -> value.showCustomToastWithDefaults(viewModel.getContext(), isError = true)
            }
        }
    }

    class GiftCardResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<GiftCardAndEncircleResponse?>> {
        override suspend fun emit(value: Resource<GiftCardAndEncircleResponse?>) {
            when (value) {
                is Resource.Success -> {
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.ApplyCardResponse(value.data))
                    }
                }
                is Resource.Error -> {
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.Failure(value.message))
                    }
                }
            }
        }
    }

    object ShortPinCheck {
        operator fun invoke(param: String?): Boolean {
            // True for fewer than six characters. "12345" gives true and "123456" gives false. The
            // input must not be null.
            return param!!.length < 6
        }
    }

    class EncircleLoginAction(
        private val viewModel: PaymentViewModel2,
        private val mobile: String,
        private val otp: String
    ) {
        operator fun invoke() {
            viewModel.encircleLogin(mobile, otp)
        }
    }
}
