package com.symelix.android.mvvm.cart.payment.viewmodel

import android.app.Application
import android.content.Context
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import com.symelix.android.mvvm.cart.payment.model.InstalledUpiAppParams
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import androidx.compose.ui.unit.Density
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.symelix.android.Utils.TimerHelper
import com.symelix.android.models.cartModel.EncircleTermsConditionsResponse
import com.symelix.android.mvvm.base.webService.Resource
import com.symelix.android.mvvm.base.webService.repository.CartPaymentRepository
import com.symelix.android.mvvm.cart.payment.PaymentSummaryStore
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.cart.payment.model.state.ValidateVpaModel
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The payment page's state: what the screen shows and what the calls in PaymentViewModel2 read
 * and write. Every PaymentState goes out through paymentStateFlow.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
open class PaymentViewModel1(application: Application, val savedStateHandle: SavedStateHandle) :
    BaseViewModel(application) {

    val paymentStateFlow = MutableSharedFlow<PaymentState>()

    /** Built on first use, after the screen has handed over its WebServiceCallbacks. */
    protected val repository by lazy { CartPaymentRepository(webService) }

    val context: Context get() = getApplication()

    val analyticsTracker: AnalyticsTracker get() = localRepository

    val paymentConfig: PaymentSummaryStore? get() = PaymentSummaryStore.getInstance()

    /** The payment step the bottom sheet shows, and the sheet and scope of the composition. */
    val uiEvents: MutableState<PaymentFlowStep> = mutableStateOf(PaymentFlowStep.NONE)
    val toastState = BottomDrawerState(BottomDrawerValue.Closed, Density(application))
    var bottomSheetState: ModalBottomSheetState? = null
        private set
    var coroutineScope: CoroutineScope? = null
        private set

    fun setBottomSheetState(state: ModalBottomSheetState) {
        bottomSheetState = state
    }

    fun setCoroutineScope(scope: CoroutineScope) {
        coroutineScope = scope
    }

    /** Shows the bottom sheet at the given step. */
    suspend fun emitUiState(step: PaymentFlowStep) {
        uiEvents.value = step
        toastState.open()
    }

    suspend fun showStep(step: PaymentFlowStep) = emitUiState(step)

    suspend fun hideCurrentStep() {
        toastState.close()
    }

    /** Run when a sheet step closes, so the next one starts from nothing chosen. */
    fun resetFlowState() {
        uiEvents.value = PaymentFlowStep.NONE
    }

    fun resetOtpState() {
        otpSentState.value = false
        offerText.value = ""
    }

    fun resetSelection() {
        upiIndex.value = -1
        otherUpiState.targetState = false
    }

    // UPI id check
    val vpaValidationState = MutableLiveData<ValidateVpaModel?>()
    val redeemEnabledState: MutableState<Boolean> = mutableStateOf(false)
    val pendingAction: MutableState<Boolean> = mutableStateOf(false)
    val pendingRequest: MutableState<String> = mutableStateOf("")
    val cartMessage: MutableState<String> = mutableStateOf("")

    fun trackVpaValidation(vpa: String?, payerName: String?, message: String) {
        analyticsTracker.trackUpiHandleClick(
            hashMapOf("vpa" to (vpa ?: ""), "payer_name" to (payerName ?: ""), "status" to message),
            HashMap()
        )
    }

    // Timers the screen stops when it goes away
    var giftCardSession: TimerHelper? = null
    var encircleSession: TimerHelper? = null
    var animationProgress: TimerHelper? = null

    // Gift card form
    val giftCardState: MutableState<Any?> = mutableStateOf(null)
    val giftCardNumber: MutableState<String> = mutableStateOf("")
    val giftCardPin: MutableState<String> = mutableStateOf("")
    val giftCardNumberError: MutableState<String?> = mutableStateOf(null)
    val giftCardPinError: MutableState<String?> = mutableStateOf(null)

    /** Gift card numbers are 16 characters and PINs 6. */
    fun isCardNumberValid() = giftCardNumber.value.length == 16

    fun isPinValid() = giftCardPin.value.length == 6

    fun isGiftCardFormValid(): Boolean {
        giftCardNumberError.value = if (isCardNumberValid()) null else "Please enter a valid gift card number"
        giftCardPinError.value = if (isPinValid()) null else "Please enter a valid gift card pin"
        return giftCardNumberError.value == null && giftCardPinError.value == null
    }

    fun clearGiftCardError() {
        giftCardNumberError.value = null
        giftCardPinError.value = null
    }

    fun resetGiftCardState() {
        giftCardNumber.value = ""
        giftCardPin.value = ""
        clearGiftCardError()
    }

    // Encircle, Xclusive points and benefits
    val otpVerifiedState: MutableState<Boolean> = mutableStateOf(false)
    val encircleTermsList = MutableLiveData<EncircleTermsConditionsResponse?>()

    /** Repeats the terms request only when the flow is collected. */
    val getEncircleTermsFlow: Flow<Resource<EncircleTermsConditionsResponse>>
        get() = repository.getEncircleTermsAndConditions { }

    // Digi gold
    val selectedDigiGoldIndex: MutableState<Int> = mutableStateOf(-1)
    val lastUpdatedTime: MutableState<Int> = mutableStateOf(0)
    val currencyRefresh: MutableState<Int> = mutableStateOf(0)
    val redeemAmount: MutableState<Int> = mutableStateOf(0)
    val tabIndex: MutableState<Int> = mutableStateOf(0)
    val digiGoldMessage: MutableState<String?> = mutableStateOf(null)
    val digiGoldRateText = HashMap<Int, Pair<String, String>>()
    val digiGoldError = HashMap<Int, String?>()
    val digiGoldData: MutableState<ResRedeem.DigiGoldPopData?> = mutableStateOf(null)
    /** The digi gold card's state: 0 offered, 1 applied, 2 rate expired; and its amount line. */
    val redeemStatus: MutableState<Int> = mutableStateOf(0)
    val totalAmountText: MutableState<String?> = mutableStateOf(null)

    /** The digi gold popup's input: the figure typed, its error, and the chosen option's step (2: chosen). */
    val amountInput: MutableState<String> = mutableStateOf("")
    val amountError: MutableState<String?> = mutableStateOf(null)
    val pointsBalance: MutableState<Int> = mutableStateOf(0)

    fun updateSelectedIndex(index: Int, step: Int) {
        selectedDigiGoldIndex.value = index
        pointsBalance.value = step
    }

    /** Switching between rupees and grams starts the figure afresh. */
    fun onUnitSwitched() {
        amountInput.value = ""
        amountError.value = null
    }

    fun updateDigiGoldMessage(message: String?) {
        digiGoldMessage.value = message
    }

    fun setErrorMessage(message: String?) = updateDigiGoldMessage(message)

    fun showExchangeRateStatus(index: Int, title: String, rate: String) {
        digiGoldRateText[index] = title to rate
    }

    fun setItemRateText(index: Int, title: String, rate: String) = showExchangeRateStatus(index, title, rate)

    fun clearExchangeError(index: Int) {
        digiGoldError.remove(index)
    }

    /** Stores the redeemed figures on the item of the shown digi gold popup that has this id. */
    fun applyDigiGoldPopData(
        id: String?, name: String?, isGrams: Boolean, updatedValue: Double, initialValue: Double
    ) {
        digiGoldData.value?.items?.firstOrNull { it.id == id && it.name == name }?.let {
            it.updatedValue = updatedValue
            it.initialValue = initialValue
        }
    }

    /** Re-emits the popup data so the screen redraws the rates just stored on it. */
    fun refreshExchangeState() {
        val data = digiGoldData.value
        digiGoldData.value = null
        digiGoldData.value = data
    }

    fun refreshDigiGoldItem(index: Int) {
        digiGoldError.remove(index)
        refreshExchangeState()
    }

    fun updateExchangeRate(
        data: ResRedeem.DigiGoldPopData, groupIndex: Int, childIndex: Int, goldRate: Double?
    ) {
        data.items?.getOrNull(groupIndex)?.goldRate = goldRate
        digiGoldData.value = data
    }

    fun applyDigiGoldRate(data: ResRedeem.DigiGoldPopData, index: Int, quantity: Int, goldRate: Double?) =
        updateExchangeRate(data, index, quantity, goldRate)

    fun trackContributions(id: String?, status: String) {
        analyticsTracker.trackDigiGoldOtpVerify(id, status, HashMap())
    }

    fun trackDigiGoldStatus(id: String?, status: String) = trackContributions(id, status)

    fun trackPaymentMode(mode: String) {
        analyticsTracker.trackPaymentMode(hashMapOf("payment_mode" to mode), null)
    }

    // What the page shows
    val widgetStates = mutableStateListOf<WidgetUiModel>()
    val bringIntoViewRequester = BringIntoViewRequester()
    val totalAmountState: MutableState<String?> = mutableStateOf(null)
    val payableAmount: MutableState<String> = mutableStateOf("")
    val isOfflineSelected: MutableState<Boolean> = mutableStateOf(false)
    val otpSentState: MutableState<Boolean> = mutableStateOf(false)
    val cartLocked: MutableState<Boolean> = mutableStateOf(false)

    fun clearCardInputs() = resetGiftCardState()

    fun onOtpSent() {
        otpSentState.value = true
    }

    fun setCartLocked(locked: Boolean) {
        cartLocked.value = locked
    }

    // Payment options
    var visibilityState = MutableTransitionState(false)
    val pageLoadingState: MutableState<Boolean> = mutableStateOf(false)
    val bankOfferCtaClicked: MutableState<Boolean> = mutableStateOf(false)
    val maxInstallments: MutableState<Boolean> = mutableStateOf(false)
    val showRemoveOfflinePaymentDialog: MutableState<Boolean> = mutableStateOf(false)
    val confirmationVisible: MutableState<Boolean> = mutableStateOf(false)
    var dialogMessage: String? = null
    val offerText: MutableState<String> = mutableStateOf("")
    val selectedPaymentMode: MutableState<String> = mutableStateOf("")
    var upiPackageName: String = ""
        private set
    private var morePaymentOptions: MorePaymentOptionsModel? = null
    private val paymentEnabled: MutableState<Boolean> = mutableStateOf(false)
    private val upiIndex: MutableState<Int> = mutableStateOf(-1)
    private val otherUpiState = MutableTransitionState(false)
    private val upiIdVerifiedState: MutableState<Boolean> = mutableStateOf(false)
    private val upiValue: MutableState<String> = mutableStateOf("")
    private var installedApps: List<InstalledUpiAppParams> = emptyList()

    /** The offer's link opens the bank offer popup, shown while pageLoadingState is true. */
    fun onBankOfferCtaClicked() {
        pageLoadingState.value = true
    }

    fun setMorePaymentOptions(model: MorePaymentOptionsModel) {
        morePaymentOptions = model
    }

    fun getMorePaymentOptions() = morePaymentOptions

    fun cartCoroutineScope() = coroutineScope

    fun activity(): Application = getApplication()

    fun setPaymentMode(state: Boolean) {
        paymentEnabled.value = state
    }

    fun isPaymentEnabled() = paymentEnabled.value

    // UPI: the typed id and its check share the VPA validation's states
    fun selectedUpiIndex() = upiIndex
    fun otherUpiVisibility() = otherUpiState
    fun upiIdInput() = cartMessage
    fun upiIdVerified() = upiIdVerifiedState
    fun upiIdError() = pendingRequest
    fun upiPayEnabled() = redeemEnabledState
    fun upiVerifyResponse() = vpaValidationState
    fun selectedUpiValue() = upiValue
    fun installedUpiApps() = installedApps

    fun setInstalledUpiApps(apps: List<InstalledUpiAppParams>) {
        installedApps = apps
    }

    fun setSelectedUpiPackage(packageName: String) {
        upiPackageName = packageName
    }

    fun onUpiAppSelected(value: String) {
        selectedPaymentMode.value = value
    }

    fun minimizeBottomSheet(minimize: Boolean) {
        coroutineScope?.launch { if (minimize) toastState.close() else toastState.open() }
    }

    var selectedBankName: String? = null
    val cardExpiry: MutableState<String> = mutableStateOf("")

    fun trackXclusiveApplied(applied: String?, totalPoints: String?, subtotal: String?, netPayable: String?) {
        analyticsTracker.trackApplyXclusivePoints(HashMap(), applied, totalPoints, subtotal, netPayable)
    }

    fun trackXclusiveRemoved(totalPoints: String?, subtotal: String?, netPayable: String?, removedPoints: String?) {
        analyticsTracker.trackXclRemove(HashMap(), totalPoints, subtotal, netPayable, removedPoints)
    }

    val earnXClusivePoints: MutableState<String?> = mutableStateOf(null)

    // Encircle points: the value being redeemed and whether the member has logged in
    val promoCode: MutableState<String> = mutableStateOf("")
    val encircleLoggedIn: MutableState<Boolean> = mutableStateOf(false)

    fun onEncircleLoggedIn() {
        encircleLoggedIn.value = true
    }

    // Offline payment: the chosen reason, and the comments an "other" reason needs
    val pageSize: MutableState<Int> = mutableStateOf(-1)
    var offlinePaymentId: Int? = null
    var otherOfflineReason: String? = null
    var offlineReasonText: String? = null
    private val offlineComments: MutableState<String> = mutableStateOf("")
    private val offlineCommentsError: MutableState<Boolean> = mutableStateOf(false)
    private val otpVisible: MutableState<Boolean> = mutableStateOf(false)

    /** Letters, digits, spaces and common punctuation only. */
    val vpaPattern = Regex("^[A-Za-z0-9 .,@_\\-]*$")

    fun selectOfflineReason(index: Int, text: String, value: Int?, isOther: Boolean?) {
        pageSize.value = index
        offlinePaymentId = value
        offlineReasonText = text
        otherOfflineReason = if (isOther == true) offlineComments.value else null
        offlineCommentsError.value = false
    }

    fun updateOfflineComments(comments: String) {
        offlineComments.value = comments
        if (otherOfflineReason != null) otherOfflineReason = comments
        offlineCommentsError.value = false
    }

    fun getOfflineComments() = offlineComments

    fun isOfflineCommentsError() = offlineCommentsError.value

    /** The sideways offset that shakes the comments field on an error. */
    private val offsetAnimatable = Animatable(0f)

    fun getOffsetAnimatable() = offsetAnimatable

    fun setOtpVisible(visible: Boolean) {
        otpVisible.value = visible
    }

    fun trackOfflineReasons() {
        analyticsTracker.trackPaymentMode(
            hashMapOf("payment_mode" to "offline", "offline_reason" to (offlineReasonText ?: "")), null
        )
    }

    /** The card and bank of the last attempt are not sent with the next one. */
    fun resetAnalyticsParams() {
        selectedBankName = null
        cardExpiry.value = ""
    }

    /**
     * Hides the page loader that the calls show. The page's callbacks dismiss it in
     * onSessionExpired, as NetworkBoundRepository does when a call ends; their hideProgress shows it.
     */
    fun hideLoader() {
        webService?.onSessionExpired()
    }

}
