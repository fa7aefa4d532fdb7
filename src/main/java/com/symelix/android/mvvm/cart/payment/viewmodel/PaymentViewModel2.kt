/*
 * Runs the cart's payment page. It loads the page data and turns its widgets and summary into
 * Compose state, then sends the user's choices to the repository: payment methods, gift cards,
 * Encircle points, VPA checks, offline payment, benefit redemptions, digi gold and exchange
 * orders. Each request is launched in viewModelScope. Its Flow of Resource values goes to a small
 * collector class or lambda, which writes state here or emits a PaymentState on the inherited
 * paymentStateFlow for the screen to act on. Each request also gets a retry lambda, usually an
 * Action class that calls back into this view model and re-runs the same request with the same
 * arguments. Several success paths end in fetchPaymentInfo, so the whole page reloads after a
 * change.
 */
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
import com.symelix.android.mvvm.cart.payment.model.ClickPaymentEventModel
import com.symelix.android.mvvm.cart.payment.model.toWidgetUiModels
import com.symelix.android.mvvm.cart.payment.model.toDigiGoldPopData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.giftingcheckout.videoupload.VideoUploadRepository
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import com.symelix.android.mvvm.cart.payment.model.SummaryUiModel
import com.symelix.android.mvvm.cart.payment.model.ExchangeItemUiModel
import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import android.os.Bundle
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.OrderDetailsModel
import com.symelix.android.mvvm.cart.payment.view.PaymentWebViewFragment
import com.symelix.android.mvvm.thankyou.main.view.ThankYouFragment
import kotlinx.coroutines.flow.catch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.symelix.android.models.paymentModel.PaymentDetailModel
import com.symelix.android.models.paymentModel.PaymentRequestDetails
import com.symelix.android.mvvm.cart.payment.PaymentSummaryStore
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemData
import android.util.Log
import androidx.lifecycle.ViewModel
import com.symelix.android.mvvm.cart.payment.model.state.ValidateVpaModel
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.apiModel.ExchangeRateResponse
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentResponseData
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep

/**
 * Builds on PaymentViewModel1 and uses its repository, paymentStateFlow, analyticsTracker, context
 * and digi gold states throughout. It takes the same Application and SavedStateHandle and passes
 * them straight up.
 */
class PaymentViewModel2(application: Application, savedStateHandle: SavedStateHandle) :
    PaymentViewModel1(application, savedStateHandle) {

    /**
     * Suspends, so it can only be called from a coroutine. The message reaches the screen as a
     * ShowErrorMessage state, not as a toast.
     */
    internal suspend fun exchangeRateExpiredEmitter() {
        paymentStateFlow.emit(
            PaymentState.ShowErrorMessage(
                "Gold exchange rate got expired. Please refresh the exchange rate."
            )
        )
    }

    /**
     * Each call launches a new coroutine that collects a new page data flow. Two quick calls
     * therefore run two requests, and each one applies its own result when it arrives.
     */
    fun fetchPaymentInfo() {
        collectPaymentData(getPaymentDataAPIResponse())
    }

    /**
     * A callable wrapper around onStatusSuccess. Invoking it reloads the page data.
     */
    class ShowStatusAction(private val viewModel: PaymentViewModel2) {
        operator fun invoke() {
            viewModel.onStatusSuccess()
        }
    }

    /**
     * Used as the retry for repository.submit. Invoking it resubmits the payment with whatever
     * method, mode and VPA fields hold at that moment.
     */
    class RefreshPriceAction(private val viewModel: PaymentViewModel2) {
        operator fun invoke() {
            viewModel.performPayment()
        }
    }

    /**
     * Returns true for null or "". A string of spaces counts as filled in.
     */
    object GiftCardCodeBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    /**
     * Collects the result of applying a gift card by number and pin. The code is kept only for the
     * failure analytics event. Loading and other Resource states are ignored.
     */
    class ApplyCardResultCollector(private val viewModel: PaymentViewModel2, private val code: String) :
        FlowCollector<Resource<GiftCardAndEncircleResponse>> {
        override suspend fun emit(value: Resource<GiftCardAndEncircleResponse>) {
            when (value) {
                is Resource.Success -> {
                    // The emit runs in its own coroutine on the main dispatcher, so this collector
                    // does not wait for the screen to take the state.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.paymentStateFlow.emit(PaymentState.ApplyCardResponse(value.data))
                    }
                }
                is Resource.Error -> {
                    // The failed gift card check is tracked before the Failure state is emitted.
                    // The event carries the card code, "NA", false, the error message and the
                    // payment config values for the listed checks, or null when paymentConfig is
                    // null.
                    viewModel.analyticsTracker.trackGiftCardCheck(
                        code,
                        "NA",
                        false,
                        value.message,
                        viewModel.paymentConfig
                            ?.getValuesFor(
                                PaymentCheck.AmountPayableCheck,
                                PaymentCheck.TotalOrderValueCheck,
                                PaymentCheck.AmountPayableCheck
                            )
                    )
                    viewModel.viewModelScope.launch {
                        viewModel.paymentStateFlow.emit(PaymentState.Failure(value.message))
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * The retry for callApplyGiftCardPin. It re-applies the same card number and pin.
     */
    class PinSubmitAction(
        private val viewModel: PaymentViewModel2,
        private val first: String,
        private val second: String
    ) {
        operator fun invoke() {
            viewModel.callApplyGiftCardPin(first, second)
        }
    }

    /**
     * Returns true for null or ""; whitespace is not treated as blank.
     */
    object PaymentFieldBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    /**
     * Handles the answer to performPayment. On success it shows any status message as a toast and
     * passes the gateway data to updatePaymentData. Every other outcome is routed to failure
     * handling, a response code message, or a price refresh.
     */
    class PaymentDataCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<PaymentDataResponse>> {
        override suspend fun emit(value: Resource<PaymentDataResponse>) {
            when (value) {
                is Resource.Success -> {
                    value.data.status?.message?.let {
                        it.showCustomToastWithDefaults(
                            viewModel.context
                        )
                    }
                    viewModel.updatePaymentData(value.data)
                }
                is Resource.ErrorResponse -> {
                    // The page is fetched again only when AppUtils.hasJsonBoolean reports
                    // "refresh_price" in the error body. Otherwise this error shows nothing to the
                    // user.
                    if (AppUtils.hasJsonBoolean(
                            value.errorBody,
                            "refresh_price"
                        )
                    ) {
                        viewModel.fetchPaymentInfo()
                    }
                }
                is Resource.Error -> viewModel.handleFailure(value.message, false)
                is Resource.ResponseCode -> viewModel.handleResponseCode(value)
                else -> Unit
            }
        }
    }

    /**
     * The retry for reportFailedOrder. It re-runs performCancelOrder with the same flag.
     */
    class ApplyToggleAction(private val viewModel: PaymentViewModel2, private val flag: Boolean?) {
        operator fun invoke() {
            viewModel.performCancelOrder(flag)
        }
    }

    /**
     * Reloads the page on success. An error's message is shown as an error toast, and other states
     * do nothing.
     */
    class StatusResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<StatusWrapper>> {
        override suspend fun emit(value: Resource<StatusWrapper>) {
            when (value) {
                is Resource.Success -> viewModel.onStatusSuccess()
                is Resource.Error -> value.message.showCustomToastWithDefaults(viewModel.context, isError = true)
                else -> Unit
            }
        }
    }

    /**
     * Returns true when the whole string fails the pattern: an optional "0" or "91", then ten
     * digits, the first from 6 to 9. "9876543210" and "919876543210" pass (false), while
     * "5876543210" and "+919876543210" fail (true). The input must not be null, because !! throws
     * on null.
     */
    object InvalidPhoneCheck {
        operator fun invoke(param: String?): Boolean {
            return !param!!.matches("(0|91)?[6-9][0-9]{9}".toRegex())
        }
    }

    /**
     * Maps the Encircle OTP login result to EncircleLoginResponse on success or Failure on error.
     * Each emit runs in its own coroutine.
     */
    class EncircleLoginResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<EncircleValidateOtpResponse>> {
        override suspend fun emit(value: Resource<EncircleValidateOtpResponse>) {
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
                else -> Unit
            }
        }
    }

    object EncircleFieldBlankCheck {
        operator fun invoke(param: String?): Boolean {
            return param.isNullOrEmpty()
        }
    }

    /**
     * Handles the cancel-order result. On success the page is reloaded and "0" is passed to
     * syncCartId. If AppPreferences.getInstance() returns null, the sync is skipped.
     */
    class BookingStatusCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<StatusWrapper>> {
        override suspend fun emit(value: Resource<StatusWrapper>) {
            when (value) {
                is Resource.Success -> {
                    viewModel.fetchPaymentInfo()
                    // fetchPaymentInfo only launches its work, so syncCartId runs without waiting
                    // for the reload to finish.
                    AppPreferences.getInstance()
                        ?.syncCartId("0")
                }
                is Resource.Error -> value.message.showCustomToastWithDefaults(viewModel.context, isError = true)
                else -> Unit
            }
        }
    }

    /**
     * The same mapping as ApplyCardResultCollector, but with no analytics event on error and no
     * explicit dispatcher for the emit.
     */
    class GiftCardResultCollector(private val viewModel: PaymentViewModel2) :
        FlowCollector<Resource<GiftCardAndEncircleResponse>> {
        override suspend fun emit(value: Resource<GiftCardAndEncircleResponse>) {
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
                else -> Unit
            }
        }
    }

    /**
     * Returns true for fewer than six characters: "12345" gives true and "123456" gives false. A
     * null input throws through !!.
     */
    object ShortPinCheck {
        operator fun invoke(param: String?): Boolean {
            return param!!.length < 6
        }
    }

    /**
     * The retry for encircleLogin. It repeats the login with the same mobile number and OTP.
     */
    class EncircleLoginAction(
        private val viewModel: PaymentViewModel2,
        private val mobile: String,
        private val otp: String
    ) {
        operator fun invoke() {
            viewModel.encircleLogin(mobile, otp)
        }
    }

    /**
     * Handles the VPA check. Success stores the model, enables redeem, clears pendingAction and
     * shows the registered payer name. Error stores a failed model, disables redeem and shows the
     * error text. The VPA reported on failure comes from cartMessage, which validateVpa sets
     * before each request. Any other Resource state is also tracked as a failure, with no change
     * to state.
     */
    private val validateVpaCollector = FlowCollector<Resource<ValidateVpaModel>> { resource ->
        if (resource is Resource.Success) {
            val data = resource.data
            vpaValidationState.value = data
            redeemEnabledState.value = true
            pendingAction.value = false
            // Reads back the model stored two lines above, so the name shown is
            // data.data.payerAccountName.
            pendingRequest.value =
                "Registered name - ${vpaValidationState.value?.data?.payerAccountName}"
            trackVpaValidation(
                vpa = data.data.vpa,
                payerName = data.data.payerAccountName,
                message = "Success"
            )
        } else if (resource is Resource.Error) {
            // A failed model is built, with status false plus the error message and empty data, so
            // anything reading vpaValidationState sees the failure and not the last good result.
            vpaValidationState.value = ValidateVpaModel(
                ValidateVpaModel.Status(false, resource.message),
                ValidateVpaModel.Data("", ""),
            )
            redeemEnabledState.value = false
            pendingAction.value = true
            // The text shown is the error message just stored in the failed model.
            pendingRequest.value = "${vpaValidationState.value?.status?.message}"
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

    /**
     * Kept as a field so every removeOfflinePayment call hands bdpurchase the same retry lambda,
     * which calls removeOfflinePayment again.
     */
    private val removeOfflinePaymentAction: () -> Unit = { removeOfflinePayment() }

    /**
     * Emits RemoveEncirclePtsResponse on success or Failure on error. Other states are ignored.
     */
    private val removeEncircleCodeCollector =
        FlowCollector<Resource<GiftCardAndEncircleResponse>> { resource ->
            if (resource is Resource.Success) {
                val storeCreditApplyResponse = PaymentState.RemoveEncirclePtsResponse(
                    resource.data,
                )
                viewModelScope.launch {
                    paymentStateFlow.emit(storeCreditApplyResponse)
                }
            } else if (resource is Resource.Error) {
                viewModelScope.launch {
                    paymentStateFlow.emit(
                        PaymentState.Failure(
                            resource.message,
                        )
                    )
                }
            }
        }

    /**
     * Only a successful terms result is emitted. An exception thrown by the upstream flow is
     * logged and ends the collection; it is not passed on to the caller.
     */
    private suspend fun collectEncircleTnC() {
        getEncircleTermsFlow.catch {
            Log.e("PaymentViewModel", "onCreate: $it")
        }.collect {
            if (it is Resource.Success) {
                val response = it.data
                // The emit runs in its own coroutine, so the terms collection carries on without
                // waiting for it.
                viewModelScope.launch {
                    paymentStateFlow.emit(
                        PaymentState.EncircleTnCResponse(
                            encircleTermsList = response
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps the gift card removal result to RemoveCardResponse on success or Failure on error, and
     * ignores other states.
     */
    private val removeCardFlowCollector =
        FlowCollector<Resource<GiftCardAndEncircleResponse>> { resource ->
            if (resource is Resource.Success) {
                val giftCardSuccessState =
                    PaymentState.RemoveCardResponse(
                        resource.data,

                        )
                viewModelScope.launch {
                    paymentStateFlow.emit(giftCardSuccessState)
                }
            } else if (resource is Resource.Error) {
                viewModelScope.launch {
                    paymentStateFlow.emit(
                        PaymentState.Failure(
                            resource.message,

                            )
                    )
                }
            }
        }

    /**
     * A retry lambda for removeEncirclePts that calls removeEncirclePoints with the same code.
     */
    private fun removeEncirclePts(code: String): () -> Unit = { removeEncirclePoints(code) }

    /**
     * A retry lambda for removeGiftCard that calls removeGiftCard with the same code.
     */
    private fun removeGiftCardAction(code: String?): () -> Unit = { removeGiftCard(code) }

    /** The payment page data; PaymentResponseCollector applies it. */
    var paymentData: PaymentApiData? by mutableStateOf(null)
    /**
     * The last gateway answer, set by updatePaymentData before it chooses the SDK or the web page.
     */
    val paymentDataResponse = MutableLiveData<PaymentDataResponse?>()
    /**
     * Set by updatePaymentData and fetchOrderData. It holds the model of the order being paid.
     */
    var paymentDetail: PaymentDetailModel? = null
    /**
     * paymentMethod and selectedPaymentMethod are filled by updateCardFields or
     * onPaymentOptionSelected, and performPayment sends them.
     */
    var paymentMethod: String? = null
    var selectedPaymentMethod: String? = null
    var upiProvider: String? = null
    /**
     * Only "sdk" together with a UPI paymentMethod leads to the SDK path in updatePaymentData. The
     * value is "" by default and whenever updatePaymentMode gets null.
     */
    var paymentMode: String = ""
    /**
     * The VPA sent with the payment in performPayment.
     */
    val upiVpa: MutableState<String> = mutableStateOf("")
    /**
     * These three messages hold whatever text their clear functions are given.
     */
    val makeItSpecialMessage: MutableState<String> = mutableStateOf("")
    val topMenuMessage: MutableState<String> = mutableStateOf("")
    val shippingMessage: MutableState<String> = mutableStateOf("")

    /**
     * The retry passed to repository.config calls fetchPaymentInfo, so a retry starts a new
     * collection rather than resuming this one.
     */
    private fun getPaymentDataAPIResponse() = repository.config { fetchPaymentInfo() }

    /**
     * The collection runs in viewModelScope, so it stops when the view model is cleared.
     */
    private fun collectPaymentData(flow: Flow<Resource<PaymentResponseData>>) {
        viewModelScope.launch { flow.collect(PaymentResponseCollector(this@PaymentViewModel2)) }
    }

    /**
     * earnXClusivePoints and giftCardState each take the first non-null value across the widgets.
     * For example, with widgets A (no earning), B (earning E1) and C (earning E2),
     * earnXClusivePoints becomes E1. If widgets is null, all three states become null.
     */
    fun applyPaymentData(data: PaymentApiData) {
        paymentData = data
        // Because widgets is read with ?., a page with no widgets clears the earning value rather
        // than keeping the old one.
        earnXClusivePoints.value = data.widgets?.firstNotNullOfOrNull { it.earning }
        giftCardState.value = data.widgets?.firstNotNullOfOrNull { it.giftCards }
        // The digi gold popup is the first popup found on a redeem item of type "digigold" inside
        // any widget's clBenefits. If there is none, digiGoldData becomes null.
        digiGoldData.value = data.widgets?.firstNotNullOfOrNull { w -> w.clBenefits?.widgets?.firstNotNullOfOrNull { b ->
            b.redeemList?.firstOrNull { it.type == "digigold" }?.popup } }?.toDigiGoldPopData()
        // The toolbar and the summary bar show the total of this summary.
        summaryUiModel.value = data.summary?.let {
            // exchange and itemsCount are turned into strings, and a null one stays null. When the
            // summary itself is null, summaryUiModel becomes null.
            SummaryUiModel(it.totalCost, it.formattedTotalCost, it.discount, it.exchange?.toString(), it.subtotal, it.itemsCount?.toString())
        }
        // The page's list is drawn from these widgets; PaymentStateCollector puts them in place.
        viewModelScope.launch { paymentStateFlow.emit(PaymentState.UpdatePaymentData(data.widgets.orEmpty().toWidgetUiModels())) }
    }

    /** The gift card widget is chosen as a payment; its sheet step follows. */
    fun applyGiftCard(type: String?, method: String?, isApplicable: Boolean?, title: String?) {
        // Applies the same rules as any other option, so a gift card widget marked not applicable
        // is ignored.
        onPaymentOptionSelected(type, method, isApplicable, title)
    }

    /**
     * Sets the message to the text given, which need not be empty.
     */
    fun clearMakeItSpecial(message: String) {
        makeItSpecialMessage.value = message
    }

    fun clearTopMenu(message: String) {
        topMenuMessage.value = message
    }

    fun clearShipping(message: String) {
        shippingMessage.value = message
    }

    /**
     * This and refreshPaymentSummary are both plain aliases of fetchPaymentInfo.
     */
    fun refreshPaymentInfo() = fetchPaymentInfo()

    fun refreshPaymentSummary() = fetchPaymentInfo()

    /** The summary values the analytics calls read follow the page data just shown. */
    fun updatePaymentSummary() {
        // Wraps the current paymentData, which may be null, in a PaymentResponseData. Nothing
        // happens if PaymentSummaryStore.getInstance() returns null.
        PaymentSummaryStore.getInstance()?.refresh(PaymentResponseData(paymentData))
    }

    /** Submits the chosen payment; PaymentDataCollector hands the gateway data on. */
    fun performPayment() {
        // Currency comes from AppUtils.getCurrency, and the fourth argument is always null here.
        // The method, mode and VPA are read at launch, so change them before calling.
        viewModelScope.launch {
            repository.submit(
                paymentMethod, selectedPaymentMethod, AppUtils.getCurrency(context), null,
                upiProvider, upiVpa.value, paymentMode
            ) { RefreshPriceAction(this@PaymentViewModel2)() }
                .collect(PaymentDataCollector(this@PaymentViewModel2))
        }
    }

    /**
     * The gateway's answer: a UPI payment through the SDK starts the SDK, any other payment opens
     * the gateway page.
     */
    fun updatePaymentData(data: PaymentDataResponse) {
        // Missing ids and URLs become "", missing form data becomes an empty HashMap, and the
        // fifth field is false. The model is also kept in paymentDetail.
        paymentDataResponse.value = data
        val model = PaymentDetailModel(
            data.hashId.orEmpty(), data.paymentMethod, data.gatewayUrl.orEmpty(),
            data.returnUrl.orEmpty(), false, data.status?.message.orEmpty(),
            data.paymentFormData ?: HashMap(),
            PaymentRequestDetails(selectedPaymentMethod, paymentMethod, paymentMode)
        )
        paymentDetail = model
        // For example, paymentMode "sdk" with paymentMethod "UPI_Intent" matches, because contains
        // ignores case, and the SDK is started. Mode "sdk" with "card", or mode "" with "upi",
        // opens the web page instead.
        if (paymentMode == "sdk" && paymentMethod?.contains("upi", true) == true) {
            viewModelScope.launch { paymentStateFlow.emit(PaymentState.InitPayuSdk(data, model, extraParams)) }
        } else {
            handlePendingPayment(model)
        }
    }

    /**
     * The loader is hidden before the Failure state goes out. When retry is true, the page is also
     * fetched again.
     */
    fun handleFailure(message: String?, retry: Boolean) {
        hideLoader()
        viewModelScope.launch { paymentStateFlow.emit(PaymentState.Failure(message)) }
        if (retry) fetchPaymentInfo()
    }

    /**
     * Shows the response code's message as an error message state. The code itself is not
     * inspected here.
     */
    fun handleResponseCode(value: Resource.ResponseCode<*>) {
        viewModelScope.launch { paymentStateFlow.emit(PaymentState.ShowErrorMessage(value.message)) }
    }

    /** Cancels the failed order; the cart comes back and the page is fetched again. */
    fun performCancelOrder(flag: Boolean?) {
        // Cancels the failed order. On success, BookingStatusCollector reloads the page; on error,
        // it shows a toast. The retry repeats the cancel with the same flag.
        viewModelScope.launch {
            repository.reportFailedOrder(flag) { ApplyToggleAction(this@PaymentViewModel2, flag)() }
                .collect(BookingStatusCollector(this@PaymentViewModel2))
        }
    }

    /**
     * A successful status result simply reloads the page data.
     */
    fun onStatusSuccess() = fetchPaymentInfo()

    /**
     * Filled by applyPaymentData from the page summary, and null until the first page arrives.
     */
    val summaryUiModel: MutableState<SummaryUiModel?> = mutableStateOf(null)
    /**
     * currency and pincode are stored by restoreArguments.
     */
    var currency: String? = null
    var pincode: String? = null

    /** Takes the cart's analytics values and details from the page's arguments, then loads it. */
    fun restoreArguments(args: Bundle?, currency: String?, pincode: String?) {
        // Only map entries with a String key and a non-null value are copied into extraParams. A
        // repeated key overwrites the earlier value, and entries already in extraParams are kept.
        this.currency = currency
        this.pincode = pincode
        args?.let {
            (it.getSerializable("CommonDataForAnalytics_OnShoppingBag") as? HashMap<*, *>)?.forEach { (key, value) ->
                if (key is String && value != null) extraParams[key] = value
            }
            // When args is present but has no "cartInfoModel", cartInfo is set to null. When args
            // is null, cartInfo keeps its value.
            cartInfo = it.getParcelable("cartInfoModel")
        }
        // The page loads even when args is null.
        fetchPaymentInfo()
    }

    // What the order success event and the next pages are handed
    var xclusiveData: PaymentApiData.Widget.Xclusive.Data? = null
    /**
     * Set by markOrderPaid from the model's hash id.
     */
    var orderId: String? = null
    var cartInfo: CartInfoModel? = null
    /**
     * Copied into a new HashMap for each analytics call, but put as-is into the Bundles of the web
     * view and thank-you pages.
     */
    val extraParams = HashMap<String, Any>()
    /**
     * Read from the repository on every access; it is not cached.
     */
    val sessionToken: String? get() = repository.sessionToken()
    val encircleInfo = MutableLiveData<EncircleInfo?>()
    /**
     * handleOrderDetails goes on only when this is true, so markOrderPaid(model, true) must come
     * first.
     */
    var isOrderPaid = false

    /** The gateway has not finished the order: its page opens in the payment web view. */
    fun handlePendingPayment(model: PaymentDetailModel) {
        // Each call makes a new web view fragment that carries the payment model, cart info,
        // payment type and event params. The screen does the navigation when it receives
        // NavigateToWeb.
        val fragment = PaymentWebViewFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("ARGS_PAYMENT_DET_MODEL", model)
            putParcelable("cartInfoModel", cartInfo)
            putString("paymentType", paymentMethod)
            putSerializable("eventParams", extraParams)
        }
        viewModelScope.launch { paymentStateFlow.emit(PaymentState.NavigateToWeb(fragment)) }
    }

    /**
     * Records the paid flag and the order id. Both are later read to open the thank-you page.
     */
    fun markOrderPaid(model: PaymentDetailModel, paid: Boolean) {
        isOrderPaid = paid
        orderId = model.getHashId()
    }

    /** A paid order goes on to the thank-you page with its details. */
    fun handleOrderDetails(model: PaymentDetailModel, data: OrderDetailsModel) {
        // If the order is not marked paid, nothing is shown and no state is emitted.
        if (!isOrderPaid) return
        val fragment = ThankYouFragment()
        fragment.arguments = Bundle().apply {
            putString("orderNum", model.getHashId())
            putParcelable("ORDER_DETAILS_MODEL", data)
            putSerializable("CommonDataForAnalytics_OnShoppingBag", extraParams)
        }
        viewModelScope.launch { paymentStateFlow.emit(PaymentState.NavigateToThankYou(fragment)) }
    }

    /**
     * Holds the index of the chosen option, where -1 means none is chosen.
     */
    val selectedIndex: MutableState<Int> = mutableStateOf(-1)
    var selectedPaymentTitle: String? = null

    /** Keeps the payment option chosen at index; -1 and blanks clear the choice. */
    fun updateCardFields(index: Int, type: String?, method: String?, title: String?) {
        // Unlike onPaymentOptionSelected, this does not check applicability, set the payment mode
        // or track anything.
        selectedIndex.value = index
        paymentMethod = type
        selectedPaymentMethod = method
        selectedPaymentTitle = title
    }

    /**
     * Only an explicit false blocks the choice; a null isApplicable is accepted. selectedIndex is
     * not touched here. The inherited setPaymentMode(true) runs for every accepted choice, and
     * tracking happens only when type is non-null.
     */
    fun onPaymentOptionSelected(type: String?, method: String?, isApplicable: Boolean?, title: String?) {
        if (isApplicable == false) return
        paymentMethod = type
        selectedPaymentMethod = method
        selectedPaymentTitle = title
        setPaymentMode(true)
        if (type != null) trackPaymentMode(type)
    }

    fun updatePaymentMode(mode: String?) {
        // null is stored as "", so the SDK test in updatePaymentData fails for it.
        paymentMode = mode ?: ""
    }

    fun trackUnavailablePayment(type: String?, info: String?) {
        // A null type or info is sent as "".
        analyticsTracker.trackPaymentMode(hashMapOf("payment_mode" to (type ?: ""), "status" to (info ?: "")), null)
    }

    /**
     * Sets selectedIndex to -1 and clears the method, selected method and title.
     */
    fun resetSelectedPayment() = updateCardFields(-1, null, null, null)

    /** "View order summary" was tapped; the cart's analytics values go with the event. */
    fun trackOrderSummary() = analyticsTracker.trackViewSummary(HashMap<String, Any>(extraParams))

    /** The answer to the gift video confirmation: YES deletes the video, NO keeps it. */
    fun trackEmotionVideoConfirmation(confirmed: Boolean) = analyticsTracker.trackChkEmotionVideoConfirmationPopup(
        hashMapOf<String, Any>("CHK_Confirmation" to if (confirmed) "YES" else "NO")
    )

    /** Deletes the cart's gift video; once it is gone the payment goes on, else the confirmation shows again. */
    fun deleteGiftVideoUrl() {
        // A non-successful response and any thrown exception both become deleteVideoUrlFailure
        // with a message. Exactly one state is emitted per call.
        viewModelScope.launch {
            val state = try {
                val response = VideoUploadRepository.deleteVideo()
                if (response.isSuccessful) PaymentState.deleteVideoUrlSuccess(response.body())
                else PaymentState.deleteVideoUrlFailure(response.message())
            } catch (e: Exception) {
                PaymentState.deleteVideoUrlFailure(e.message)
            }
            paymentStateFlow.emit(state)
        }
    }

    /** The plan's figures that the redeem popup events carry. */
    private fun instalmentParams(months: Int?, instalments: Int?, amount: Double?, interest: Double? = null, total: String? = null) =
        hashMapOf<String, Any>(
            "CHK_Months" to (months ?: 0), "CHK_Instalments" to (instalments ?: 0), "CHK_Amount" to (amount ?: 0.0)
        ).apply {
            // Missing months and instalments count as 0 and a missing amount as 0.0, while
            // interest and total are left out when null. For example, (6, 5, 1000.0) gives
            // {CHK_Months=6, CHK_Instalments=5, CHK_Amount=1000.0}.
            interest?.let { put("CHK_Interest", it) }
            total?.let { put("CHK_TotalAmount", it) }
        }

    /** The redeem popup was opened for the plan. */
    fun trackInstalmentEvent(months: Int?, instalments: Int?, amount: Double?) =
        analyticsTracker.trackRedeemPopView(HashMap<String, Any>(extraParams), instalmentParams(months, instalments, amount))

    /**
     * Logs the plan's figures at debug level under the "StoreApp" tag and sends no analytics
     * event.
     */
    fun logInstalmentDetails(months: Int?, instalments: Int?, amount: Double?, interest: Double?, total: String) =
        Log.d("StoreApp", "Redeem popup: ${instalmentParams(months, instalments, amount, interest, total)}")

    /** Yes was tapped in the redeem popup. */
    fun trackInstalments(months: Int?, instalments: Int?, amount: Double?, interest: Double?, totalAmount: Double?) =
        analyticsTracker.trackRedeemPopYesClick(
            HashMap<String, Any>(extraParams), instalmentParams(months, instalments, amount, interest, totalAmount?.toString())
        )

    /** A payment card was tapped: its title, type, whether it is chosen, its method and any grams. */
    fun trackClickPaymentEvent(title: String?, type: String?, isEnabled: Boolean?, method: String?, grams: String?) =
        analyticsTracker.trackPaymentOptionClick(
            ClickPaymentEventModel(title, type, isEnabled, method, grams?.toDoubleOrNull()), HashMap<String, Any>(extraParams), null
        )

    /** The digi gold option chosen in the popup, if any, as the one to redeem. */
    fun trackSelectedOffers() {
        // Returns without tracking when there is no popup data, no items, or the index is out of
        // range. For example, after a redeem sets the index to -1, getOrNull(-1) gives null.
        val item = digiGoldData.value?.items?.getOrNull(selectedDigiGoldIndex.value) ?: return
        // The gold rate is sent as a string, or null when it is missing.
        analyticsTracker.trackDigiGoldToRedeem(item.name, item.goldRate?.toString(), item.quantity, HashMap<String, Any>(extraParams))
    }

    /** Closes the gift video confirmation before another sheet step opens. */
    fun clearGiftVideoSelection() {
        // Only hides the confirmation; the gift video itself is left as it is.
        confirmationVisible.value = false
    }

    /**
     * Applies a gift card by number and pin; the two null arguments are passed as they are. The
     * card number goes to the collector for its failure event.
     */
    fun callApplyGiftCardPin(cardNumber: String, pin: String) {
        viewModelScope.launch {
            repository.applyGiftCardPin(cardNumber, pin, null, null) {
                PinSubmitAction(this@PaymentViewModel2, cardNumber, pin)()
            }.collect(ApplyCardResultCollector(this@PaymentViewModel2, cardNumber))
        }
    }

    /**
     * An alias of callApplyGiftCardPin.
     */
    fun redeemGiftCard(cardNumber: String, pin: String) = callApplyGiftCardPin(cardNumber, pin)

    /**
     * The retry lambda invokes ResetGiftCardPinAction with the same card number. The result goes
     * to ResetGiftCardPinCollector.
     */
    fun resetGiftCardPin(cardNumber: String) {
        viewModelScope.launch {
            repository.resetGiftCardPin(null, null, cardNumber) {
                ResetGiftCardPinAction(this@PaymentViewModel2, cardNumber)()
            }.collect(ResetGiftCardPinCollector(this@PaymentViewModel2))
        }
    }

    /**
     * Resending a pin goes through the same reset request.
     */
    fun resendGiftCardPin(cardNumber: String) = resetGiftCardPin(cardNumber)

    /**
     * The result is handled by removeCardFlowCollector, and a retry repeats the removal with the
     * same code.
     */
    fun removeGiftCard(code: String?) {
        viewModelScope.launch {
            repository.removeGiftCard(code, null, null, removeGiftCardAction(code))
                .collect(removeCardFlowCollector)
        }
    }

    /**
     * The result becomes EncircleLoginResponse or Failure through EncircleLoginResultCollector.
     */
    fun encircleLogin(mobile: String, otp: String) {
        viewModelScope.launch {
            repository.validateEncircleOtp(mobile, otp, null) {
                EncircleLoginAction(this@PaymentViewModel2, mobile, otp)()
            }.collect(EncircleLoginResultCollector(this@PaymentViewModel2))
        }
    }

    /**
     * The retry invokes SendEncircleOtpAction with the same number. The result is handled by
     * SendEncircleOtpCollector.
     */
    fun sendEncircleOtp(mobileNumber: String) {
        viewModelScope.launch {
            repository.validateEncircleCustomer(mobileNumber) {
                SendEncircleOtpAction(this@PaymentViewModel2, mobileNumber)()
            }.collect(SendEncircleOtpCollector(this@PaymentViewModel2))
        }
    }

    fun applyEncirclePoints(pointsValue: String, sessionId: String) {
        // promoCode is set before the request, so it holds the points value even if the request
        // fails.
        promoCode.value = pointsValue
        viewModelScope.launch {
            val response = repository.applyEncirclePts(null, pointsValue, sessionId) {
                ApplyGiftCardAction(this@PaymentViewModel2, pointsValue, sessionId)()
            }
            // Success and Error are each passed to their emitter classes; loading and other states
            // are ignored.
            response.collect {
                when (it) {
                    is Resource.Success -> EncirclePointsSuccessEmitter(this@PaymentViewModel2, it).emit()
                    is Resource.Error -> EncirclePointsFailureEmitter(this@PaymentViewModel2, it).emit()
                    else -> Unit
                }
            }
        }
    }

    /**
     * The result goes to removeEncircleCodeCollector, and the retry repeats the removal with the
     * same code.
     */
    fun removeEncirclePoints(code: String) {
        viewModelScope.launch {
            repository.removeEncirclePts(code, null, removeEncirclePts(code))
                .collect(removeEncircleCodeCollector)
        }
    }

    /**
     * Terms load in their own coroutine. A failed load is only logged.
     */
    fun loadEncircleTerms() {
        viewModelScope.launch { collectEncircleTnC() }
    }

    fun validateVpa(vpa: String) {
        // Stored first so that validateVpaCollector can report the typed VPA when the check fails.
        cartMessage.value = vpa
        viewModelScope.launch {
            // The retry calls validateVpa again, which stores the VPA again and starts a new
            // collection.
            repository.validateVpa(vpa) { validateVpa(vpa) }.collect(validateVpaCollector)
        }
    }

    fun confirmOfflinePayment() {
        viewModelScope.launch {
            // Sends the inherited offlinePaymentId and otherOfflineReason as they stand when this
            // runs.
            repository.bdrequest(offlinePaymentId, otherOfflineReason) {
                OfflinePaymentAction(this@PaymentViewModel2)()
            }.collect(OfflinePaymentCollector(this@PaymentViewModel2))
        }
    }

    /**
     * A retry is the same request as confirming.
     */
    fun retryOfflinePayment() = confirmOfflinePayment()

    fun removeOfflinePayment() {
        viewModelScope.launch {
            // The result is handled by OfflinePaymentStatusCollector, and a retry calls
            // removeOfflinePayment again.
            repository.bdpurchase(removeOfflinePaymentAction)
                .collect(OfflinePaymentStatusCollector(this@PaymentViewModel2))
        }
    }

    /**
     * Both callbacks go to the retry action, but the collector is given only onSuccess.
     */
    fun redeemBenefits(
        onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit, onError: () -> Unit
    ) {
        viewModelScope.launch {
            repository.benefitRequest(RedeemBenefitsAction(this@PaymentViewModel2, onSuccess, onError))
                .collect(RedeemBenefitsCollector(this@PaymentViewModel2, onSuccess))
        }
    }

    /**
     * Like redeemBenefits: the collector gets only onSuccess, while the action gets both
     * callbacks.
     */
    fun removeCLRedeemBenefits(
        onSuccess: (PaymentApiData.RedeemBenefitSuccessData?) -> Unit, onFailure: () -> Unit
    ) {
        viewModelScope.launch {
            repository.benefitRedeems(RedeemBenefitAction(this@PaymentViewModel2, onSuccess, onFailure))
                .collect(RedeemBenefitCollector(this@PaymentViewModel2, onSuccess))
        }
    }

    fun addXclusivePoints(
        onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit, onError: () -> Unit
    ) {
        // otpVerifiedState is set to true before the request is sent, whatever its result.
        otpVerifiedState.value = true
        viewModelScope.launch {
            repository.benefitPurchases(XclusivePointsAction(this@PaymentViewModel2, onSuccess, onError))
                .collect(XclusivePointsCollector(this@PaymentViewModel2, onSuccess, onError))
        }
    }

    fun removeXclusivePoints(
        onSuccess: (PaymentApiData.XclusiveSuccessData?) -> Unit, onFailure: () -> Unit
    ) {
        // As in addXclusivePoints, otpVerifiedState is set to true before the removal request.
        otpVerifiedState.value = true
        viewModelScope.launch {
            repository.benefitVouchers(HideLoaderAndProceedAction(this@PaymentViewModel2, onSuccess, onFailure))
                .collect(XclusivePointsRemovalCollector(this@PaymentViewModel2, onSuccess, onFailure))
        }
    }

    fun redeemPop(amount: String?, onReady: (ReadyForRedeemData) -> Unit) {
        viewModelScope.launch {
            // The amount goes both to the request and to the retry action, and onReady is handed
            // to the collector.
            repository.ridashStatus(amount, ReadyForRedeemAction(this@PaymentViewModel2, amount, onReady))
                .collect(ReadyForRedeemCollector(this@PaymentViewModel2, onReady))
        }
    }

    fun fetchOrderData(model: PaymentDetailModel) {
        // paymentDetail is replaced before the order details are requested. The model's hash id
        // identifies the order.
        paymentDetail = model
        viewModelScope.launch {
            repository.getOrderDetails(model.getHashId(), PaymentDetailAction(this@PaymentViewModel2, model))
                .collect(OrderDetailsCollector(model, this@PaymentViewModel2))
        }
    }

    /** Drops an applied digi gold redemption (by its transaction id) and fetches the page again. */
    fun removeDigiGold(goldType: String, goldId: String, index: Int) {
        // The index is passed only to the retry action. The request itself uses just the gold type
        // and id.
        viewModelScope.launch {
            repository.reconcile(goldType, goldId, RetryPaymentAction(this@PaymentViewModel2, goldType, goldId, index))
                .collect(PaymentErrorCollector(this@PaymentViewModel2))
        }
    }

    /** Sends the whole cart, or the selected items, for exchange. */
    var exchangeItemIds: String = ""

    // The exchange sheet's selection: item ids, their order numbers, SKUs and prices
    val selectedExchangeItemIds: ArrayList<String>? = arrayListOf()
    /**
     * These lists, like selectedExchangeItemIds, are emptied by resetPaymentState.
     */
    val selectedOrderNumbers: ArrayList<String>? = arrayListOf()
    val selectedSkus: ArrayList<String>? = arrayListOf()
    val selectedQtyIds: ArrayList<String>? = arrayListOf()
    val exchangeSection: MutableState<ExchangeSectionUiModel?> = mutableStateOf(null)
    /**
     * A running total of the selected items' order values, kept up to date by
     * onExchangeItemSelected.
     */
    val exchangeTotal: MutableState<Long> = mutableStateOf(0L)

    /**
     * Adds or subtracts the item's order value, read through toLong, with a missing value counting
     * as 0. For example, selecting an item worth 25000 raises the total by 25000, and deselecting
     * it takes 25000 away. The id lists are not changed here.
     */
    fun onExchangeItemSelected(item: ExchangeItemUiModel?, isSelected: Boolean) {
        item ?: return
        val value = (item.orderValue ?: 0).toLong()
        exchangeTotal.value += if (isSelected) value else -value
        analyticsTracker.trackExchangeSelection(item, HashMap<String, Any>(extraParams), isSelected)
    }

    /** Applies the selected items as the exchange. */
    fun submitPaymentInfo() {
        // The ids are joined with commas, so ["a1", "b2"] becomes "a1,b2" and an empty list
        // becomes "". Passing true means a successful exchange is tracked.
        exchangeItemIds = selectedExchangeItemIds?.joinToString(",").orEmpty()
        updateExchangeOrder(true)
    }

    /**
     * Clears the selection lists and sets the total to 0. exchangeItemIds keeps its last value.
     */
    fun resetPaymentState() {
        selectedExchangeItemIds?.clear()
        selectedOrderNumbers?.clear()
        selectedSkus?.clear()
        selectedQtyIds?.clear()
        exchangeTotal.value = 0L
    }

    /**
     * The retry calls this again with false, so a retried success is not tracked a second time.
     */
    fun updateExchangeOrder(isLogged: Boolean) {
        viewModelScope.launch {
            repository.checkout(exchangeItemIds, exchangeOrderRetryAction())
                .collect { handleExchangeResult(it, isLogged) }
        }
    }

    fun onExchangeRateRefresh(groupIndex: Int, childIndex: Int) {
        // Without digi gold popup data, nothing is requested. The data captured here is the one
        // the result updates.
        val data = digiGoldData.value ?: return
        viewModelScope.launch {
            repository.dgRequest(exchangeRateRefreshAction(groupIndex, childIndex))
                .collect { handleExchangeRateResult(it, data, groupIndex, childIndex) }
        }
    }

    /** Asks for the OTP that confirms redeeming the selected digi gold item. */
    fun redeemDigiGold(value: String) {
        // Returns when there is no popup data or the selected index is out of range. The item's
        // updatedValue and initialValue are read at launch, but selectedDigiGoldIndex is read
        // again when the result arrives.
        val data = digiGoldData.value ?: return
        val item = data.items?.getOrNull(selectedDigiGoldIndex.value) ?: return
        viewModelScope.launch {
            repository.rate(value, digiGoldRetryAction(value))
                .collect { handleDigiGoldExchange(it, item, true, item.updatedValue, item.initialValue, data, selectedDigiGoldIndex.value) }
        }
    }

    /**
     * Apply in the digi gold popup: the figure typed, in rupees when inAmount and otherwise in
     * grams, is stored on the item at index and its redemption is asked for.
     */
    fun applyDigiGoldAmount(inAmount: Boolean, index: Int) {
        // For example, "2.5" passes, while "", "abc", "0" and "-1" show the error and stop. The
        // parsed number is stored as both the updated and the initial value, but the raw text is
        // what redeemDigiGold sends.
        val value = amountInput.value.toDoubleOrNull()
        if (value == null || value <= 0.0) {
            amountError.value = if (inAmount) "Enter a valid amount" else "Enter valid grams"
            return
        }
        // An index out of range returns silently, with no error message and no change to the
        // selection.
        val item = digiGoldData.value?.items?.getOrNull(index) ?: return
        selectedDigiGoldIndex.value = index
        applyDigiGoldPopData(item.id, item.name, !inAmount, value, value)
        redeemDigiGold(amountInput.value)
    }

    fun validateDigiGoldOTP(otp: String) {
        // Sends the item's rate id, the OTP, its updatedValue as text, its gold rate as text or
        // null, and its provider. The item is handed to PaymentResultCollector.
        val item = digiGoldData.value?.items?.getOrNull(selectedDigiGoldIndex.value) ?: return
        viewModelScope.launch {
            repository.verify(
                item.rateId, otp, item.updatedValue.toString(), item.goldRate?.toString(), item.provider,
                PaymentKeyAction(this@PaymentViewModel2, otp)
            ).collect(PaymentResultCollector(this@PaymentViewModel2, item))
        }
    }
}

/**
 * A lambda that takes nothing and does nothing.
 */
val clearState = {}

// True when the input is missing or not exactly six characters long
val validatePhoneNoAction: (String?) -> Boolean = { it?.length != 6 }

/**
 * Both formatters return the input unchanged.
 */
val mobileNumberFormatter: (String) -> CharSequence = { it }

val encircleNumberFormatter: (String) -> CharSequence = { it }

/**
 * A no-op lambda for places that need an action.
 */
internal val EmptyAction: () -> Unit = { }

/**
 * The retry for an exchange order passes false, so the retry is not tracked again.
 */
internal fun PaymentViewModel2.exchangeOrderRetryAction(): () -> Unit =
    { updateExchangeOrder(false) }

/**
 * Repeats the exchange rate refresh for the same group and child indexes.
 */
internal fun PaymentViewModel2.exchangeRateRefreshAction(
    groupIndex: Int,
    childIndex: Int
): () -> Unit =
    { onExchangeRateRefresh(groupIndex, childIndex) }

/**
 * Repeats the digi gold redemption request with the same text value.
 */
internal fun PaymentViewModel2.digiGoldRetryAction(value: String): () -> Unit =
    { redeemDigiGold(value) }

// Runs when the digi gold global timer runs out.
internal suspend fun PaymentViewModel2.onDigiGoldPriceExpired() {
    // Suspends until it is emitted on paymentStateFlow, so it must be called from a coroutine.
    paymentStateFlow.emit(
        PaymentState.ShowErrorMessage("Gold price got expired. Please refresh the price. You need to reapply the expired digi gold.")
    )
}

/**
 * On success it stops the gift card session timer when there is a session, shows any message,
 * stores the redeemed values, clears the selection, refreshes the summary store and reloads the
 * page. Every non-success state, loading included, only hides the loader.
 */
internal suspend fun PaymentViewModel2.handleDigiGoldRedeemResult(
    result: Resource<PaymentResponseData>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData?,
    textValue: Boolean,
    updatedValue: Double,
    initialValue: Double
) {
    when (result) {
        is Resource.Success -> {
            giftCardSession?.stopTimer()
            val successMessage = result.data.status?.message
            if (successMessage != null) {
                showCustomToastWithDefaults(
                    message = successMessage,
                    activity = context
                )
            }

            // The id and name are null when no item was passed.
            applyDigiGoldPopData(
                comingPaisaValue?.id,
                comingPaisaValue?.name,
                textValue,
                updatedValue,
                initialValue
            )
            // -1 means no item is selected, so trackSelectedOffers and validateDigiGoldOTP return
            // early until a new choice is made.
            selectedDigiGoldIndex.value = -1
            // The summary store is refreshed from the current paymentData before the reload
            // launched next has finished.
            updatePaymentSummary()
            fetchPaymentInfo()
        }

        else -> {
            hideLoader()
        }
    }
}

/**
 * On success, the redeemed values are written onto the item and the item is put back into the
 * popup list. The flow then moves to the OTP step. Non-success states change nothing.
 */
internal suspend fun PaymentViewModel2.handleDigiGoldExchange(
    result: Resource<ExchangeRateResponse>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData,
    textValue: Boolean,
    updatedValue: Double,
    initialValue: Double,
    data: ResRedeem.DigiGoldPopData,
    groupIndex: Int
) {
    when (result) {
        is Resource.Success -> {
            val successMessage = result.data.message
            if (successMessage != null) {
                showCustomToastWithDefaults(
                    message = successMessage,
                    activity = context
                )
            }

            applyDigiGoldPopData(
                comingPaisaValue.id,
                comingPaisaValue.name,
                textValue,
                updatedValue,
                initialValue
            )
            // Copying the values onto the item makes validateDigiGoldOTP send the updatedValue
            // just applied.
            comingPaisaValue.updatedValue = updatedValue
            comingPaisaValue.initialValue = initialValue

            // Nothing happens when items is null. Otherwise groupIndex must be inside the list, or
            // set throws.
            data.items?.set(groupIndex, comingPaisaValue)
            refreshExchangeState()

            // The step is emitted only when it differs from the current one, and only when
            // coroutineScope is non-null.
            if (uiEvents.value != PaymentFlowStep.DIGIGOLD_VERIFY_OTP) {
                coroutineScope?.launch {
                    emitUiState(PaymentFlowStep.DIGIGOLD_VERIFY_OTP)
                }
            }
        }

        else -> {

        }
    }
}

/**
 * On success it emits the exchange status with the auto-removed items and the message, then
 * reloads the page. Other states do nothing.
 */
internal suspend fun PaymentViewModel2.handleExchangeResult(result: Resource<PaymentResponseData>, isLogged: Boolean) {
    when (result) {
        is Resource.Success -> {
            if (isLogged) trackPaymentMode("exchange_order")
            paymentStateFlow.emit(
                PaymentState.ShowExchangeStatus(
                    result.data.autoRemoved,
                    result.data.status?.message
                )
            )
            fetchPaymentInfo()
        }

        else -> {

        }
    }
}

/**
 * Tracks the contribution as "Success" or "Failure" by item id. Success also updates the digi gold
 * message and reloads the page, while any other state hides the loader.
 */
internal suspend fun PaymentViewModel2.handleDigiGoldPaymentResult(
    result: Resource<PaymentResponseData>,
    comingPaisaValue: ResRedeem.DigiGoldPopItemData
) {
    when (result) {
        is Resource.Success -> {
            trackContributions(
                comingPaisaValue.id,
                "Success"
            )
            updateDigiGoldMessage(result.data.status?.message)
            refreshPaymentInfo()
        }

        else -> {
            hideLoader()
            trackContributions(
                comingPaisaValue.id,
                "Failure"
            )
        }
    }
}

/**
 * Acts only on a success that carries clDigigold. It updates the rate shown, resets
 * lastUpdatedTime to 0, stores the new rate id and gold rate on the item at groupIndex, and clears
 * that group's error.
 */
internal suspend fun PaymentViewModel2.handleExchangeRateResult(
    result: Resource<ExchangeRateResponse>,
    comingPaisaValue: ResRedeem.DigiGoldPopData,
    groupIndex: Int,
    childIndex: Int
) {
    when (result) {
        is Resource.Success -> {
            val digiGoldApiData =
                result.data.data?.clDigigold

            if (digiGoldApiData != null) {
                updateExchangeRate(
                    comingPaisaValue,
                    groupIndex,
                    childIndex,
                    digiGoldApiData.goldRate
                )
                lastUpdatedTime.value = 0
                // List.get throws if groupIndex is outside the items list, so the index must be
                // valid.
                comingPaisaValue.items
                    ?.get(groupIndex)?.rateId = digiGoldApiData.rateId
                comingPaisaValue.items?.get(groupIndex)
                    ?.goldRate = digiGoldApiData.goldRate
                // An empty string is shown when the formatted rate is missing.
                showExchangeRateStatus(
                    groupIndex,
                    "Gold Exchange Rate",
                    digiGoldApiData.formattedGoldRate ?: ""
                )
                clearExchangeError(groupIndex)
                result.data.data?.clDigigold
                    ?.minRedeemPrice?.let {
                        // The minimum redeem price is stored through toInt. When the price is
                        // missing, currencyRefresh keeps its previous value.
                        currencyRefresh.value = it.toInt()
                    }
            }
        }

        else -> {

        }
    }
}
