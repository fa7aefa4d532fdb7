/*
 * Runs the checkout payment screen as a Compose view inside a data-binding container, with all
 * screen state kept in PaymentViewModel2. onCreateView attaches the view model and starts two
 * collectors of paymentStateFlow: one hands each state to PaymentStateCollector, and the other
 * switches the visible flow step or scrolls the list. onViewCreated restores arguments, starts the
 * SMS retriever and sets the Compose content, while onResume and onPause register and unregister
 * the OTP receiver. launchUpiPayment starts a UPI payment, and its callbacks set two flags that
 * the next onResume reads to either cancel the pending order or fetch the order again.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppSignatureHelper
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.SmsRetrieverReceiver
import com.symelix.android.Utils.UpiPaymentHelper
import com.symelix.android.Utils.compose.ComposeDialog
import com.symelix.android.Utils.compose.appFontFamily
import com.symelix.android.Utils.compose.showAlertContent
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.databinding.ComposeContainerBindingImpl
import com.symelix.android.models.paymentModel.PaymentDetailModel
import com.symelix.android.models.paymentModel.UpiModel
import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentDataResponse
import com.symelix.android.mvvm.cart.payment.ui.OpenBottomSheet
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.util.showMessageDialog
import com.symelix.android.mvvm.util.showMessageToast
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Fragment for the payment page; the composables below read and write the shared viewModel
 * directly, so screen state lives there rather than in this class.
 */
class PaymentFragment : BaseFragment() {

    // Called when a payment flow step is closed: resets the step selection and state
    private val onFlowStepClosed: (PaymentFlowStep) -> Unit = {
        viewModel.selectedIndex.value = 0
        viewModel.resetFlowState()
        viewModel.resetOtpState()
        viewModel.resetSelection()
    }

    /**
     * Created on first access; ViewModelProvider(this) scopes it to this fragment, so the same
     * instance outlives a view recreation.
     */
    internal val viewModel: PaymentViewModel2 by lazy {
        ViewModelProvider(this)[PaymentViewModel2::class.java]
    }

    /**
     * Filled in onViewCreated by a safe cast of dataBinding; if the cast fails it stays null and
     * initCompose sets no content.
     */
    private var binding: ComposeContainerBindingImpl? = null

    /**
     * Read only by the ScrollToTop branch below; while it is null that scroll does nothing.
     */
    internal var lazyState: LazyListState? = null

    /**
     * Built in registerSmsReceiver, registered in onResume, unregistered in onPause and cleared in
     * onDestroy.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    private var smsIntentFilter: IntentFilter? = null

    /**
     * Set by the UPI failure, error and back callbacks, then passed to performCancelOrder on the
     * next resume that finds a pending cart, and reset there.
     */
    private var shouldRetryOnResume = false

    /**
     * Set by the UPI success callback so that the next resume with a pending cart fetches the
     * order again instead of cancelling it; cleared once used.
     */
    private var isReturningFromOrderDetails = false

    /**
     * The view model is attached and both state collectors are launched before the base class
     * builds the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        attachViewModel(viewModel)
        setUseDataBinding(true)
        initObservers()
        initObeserver()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each session and the animation progress are nullable, so a timer that was never created is
     * skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.encircleSession?.stopTimer()
        viewModel.giftCardSession?.stopTimer()
        viewModel.animationProgress?.stopTimer()
        smsReceiver = null
    }

    override fun onPause() {
        activity?.unregisterReceiver(smsReceiver)
        super.onPause()
    }

    /**
     * Worked case: if a cart is pending and the flag is false, the order is cancelled with the
     * retry flag, that flag is reset, and the card fields are cleared with -1 and empty strings.
     * If the flag is true, the order is fetched again when paymentDetail exists. With no pending
     * cart, neither flag changes, so both carry over to a later resume.
     */
    override fun onResume() {
        if (AppUtils.hasPendingCart(activity)) {
            if (!isReturningFromOrderDetails) {
                viewModel.performCancelOrder(shouldRetryOnResume)
                shouldRetryOnResume = false
                viewModel.updateCardFields(-1, "", "", "")
            } else {
                viewModel.paymentDetail?.let {
                    viewModel.fetchOrderData(it)
                }
                isReturningFromOrderDetails = false
            }
        }
        ShoppingCartActivity.cartState = 4
        // Passing SEND_PERMISSION means a broadcast reaches this receiver only when its sender
        // holds that permission.
        activity?.registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = dataBinding as? ComposeContainerBindingImpl
        // Arguments are restored only when the view model holds no payment data, so a recreated
        // view keeps the data already loaded.
        if (viewModel.paymentData == null) {
            viewModel.restoreArguments(arguments, AppUtils.getCurrency(activity), AppUtils.getPincode(activity))
        }

        Log.d("OTP Fragment", "OTP HASH: " + AppSignatureHelper(activity).appSignatures[0])

        // The retriever starts here, while the receiver is only built below; it is registered in
        // onResume, which runs after this method.
        startSmsRetriever()

        registerSmsReceiver()

        initCompose()

    }

    /**
     * The listener copies each received code into offerText; a null otp becomes the text "null"
     * through toString.
     */
    private fun registerSmsReceiver() {
        smsIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        smsReceiver = SmsRetrieverReceiver().apply {
            setOtpListener(object : SmsRetrieverReceiver.OtpListener {
                override fun onOtpReceived(otp: String?) {
                    viewModel.offerText.value = otp.toString()
                }
            })
        }
    }

    /**
     * Without an attached activity nothing starts; the Task that startSmsRetriever returns is not
     * observed, so a failure to start goes unseen.
     */
    private fun startSmsRetriever() {
        val client = activity?.let { SmsRetriever.getClient(it) }
        client?.let { smsClient ->
            smsClient.startSmsRetriever()
        }
    }

    @OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
    private fun initCompose() {
        // All three composables share one content block: the page, the bottom sheet for the
        // current flow step, and the confirmation dialog.
        binding?.composeView?.setContent {
            initPaymentPage(viewModel.widgetStates)
            OpenBottomSheet(viewModel, onFlowStepClosed)
            showVideoConfirmationDialog()
        }
    }

    /**
     * Collection runs only while the view is at least STARTED; each state, together with the
     * repeat scope, goes to PaymentStateCollector.
     */
    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentStateFlow.collect(PaymentStateCollector(this@PaymentFragment, this))
            }
        }
    }

    /**
     * Drives which flow step is visible. It hides the current step before showing the next, so
     * only one step shows at a time. States not listed here are ignored by this collector.
     */
    private fun initObeserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when it
            // drops below and restarts on return, and ends with the view, like initObservers.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentStateFlow.collect { state ->
                    when (state) {
                        is PaymentState.VerifyOtp -> launch {
                            // These steps run in a child coroutine of the repeat scope, so the
                            // collector keeps receiving states and the work is cancelled when the
                            // view drops below STARTED.
                            viewModel.hideCurrentStep()
                            viewModel.showStep(PaymentFlowStep.VERIFY_OTP)
                        }

                        is PaymentState.RedeemPoints -> launch {
                            viewModel.hideCurrentStep()
                            viewModel.showStep(PaymentFlowStep.REDEEM_POINT)
                        }

                        is PaymentState.ScrollToTop -> viewModel.coroutineScope?.launch {
                            // The list state is set once the list is composed; before that there
                            // is nothing to scroll. It runs in the composition's scope, whose frame
                            // clock the animation needs, so it does not hold up later states.
                            lazyState?.animateScrollToItem(0)
                        }

                        is PaymentState.Dismiss -> launch {
                            viewModel.hideCurrentStep()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun initPaymentPage(list: List<WidgetUiModel>) {
        // Fills the screen on a white background. PaymentContentLambda is built with the
        // constraint scope, zero, an empty callback, this fragment and the widget list, and then
        // invoked at once.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.white))
        ) {
            PaymentContentLambda(this, 0, {}, this@PaymentFragment, list)()
        }
    }

    @Composable
    fun EarnXClusivePointsUI(text: String?) {
        // Draws a three-colour horizontal gradient behind the text; a null text shows an empty
        // line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.color_FFF9DC),
                            colorResource(id = R.color.color_FFD7F5),
                            colorResource(id = R.color.color_BEB3FF)
                        )
                    )
                )
        ) {
            Text(
                text = text ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 3.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.color_4F3267),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_regular)),
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 14.sp
                )
            )
        }
    }

    @Composable
    fun PaymentToolbar() {
        // With no payment data or summary the count is 0. getQuantityString picks the plural form
        // for the count and formats the count into it, so 3 items gives the resource's form for 3,
        // followed by ", Total: " and the formatted total, or nothing when no summary model
        // exists.
        val itemCount = viewModel.paymentData?.summary?.itemsCount ?: 0
        val quantityString = resources.getQuantityString(R.plurals.payment_product_count, itemCount, itemCount)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.header_purple)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back goes through the activity's onBackPressed, not through onBackPress below.
            Image(
                painter = painterResource(id = R.drawable.left_arrow_payment),
                contentDescription = "Back",
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 0.dp, bottom = 16.dp)
                    .clickable { activity?.onBackPressed() }
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 6.dp, bottom = 6.dp)
            ) {
                androidx.compose.material.Text(
                    text = stringResource(id = R.string.pop_tab_payment),
                    style = TextStyle(
                        color = colorResource(id = R.color.blue_magenta),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily(),
                        letterSpacing = 0.1.sp,
                        lineHeight = 16.sp
                    )
                )
                androidx.compose.material.Text(
                    text = quantityString + ", Total: " + (viewModel.summaryUiModel.value?.formattedTotal ?: ""),
                    style = TextStyle(
                        color = colorResource(id = R.color.grey_hint),
                        fontSize = 10.sp,
                        fontFamily = appFontFamily(),
                        letterSpacing = 0.1.sp,
                        lineHeight = 16.sp
                    )
                )
            }
            // Support actions: calling customer care, opening chat, or opening WhatsApp.
            Row(
                modifier = Modifier.padding(end = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.phone_icon),
                    contentDescription = "Phone",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable { AppUtils.callCustomerCare(activity) }
                )
                Image(
                    painter = painterResource(id = R.drawable.message_icon),
                    contentDescription = "Message",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable { openChatSupport() }
                )
                Image(
                    painter = painterResource(id = R.drawable.whatsapp_icon),
                    contentDescription = "Whatsapp",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .clickable { openWhatsapp() }
                )
            }
        }
    }

    @Composable
    private fun showVideoConfirmationDialog() {
        // Visibility follows viewModel.confirmationVisible. The message falls back to the video
        // validation string when the view model has no dialogMessage, and the YES and NO buttons
        // go to ConfirmCallback and DismissCallback.
        ComposeDialog(
            openState = viewModel.confirmationVisible,
            properties = false
        ) {
            showAlertContent(
                message = viewModel.dialogMessage ?: stringResource(R.string.emotion_video_validation_dialog_msg),
                negativeBtnTxt = "NO",
                positiveBtnTxt = "YES",
                title = "Alert",
                onPositiveClick = ConfirmCallback(this),
                onExitClick = DismissCallback(this)
            )
        }
    }

    internal fun launchUpiPayment(
        response: PaymentDataResponse,
        paymentDetail: PaymentDetailModel?,
        commonEventParams: HashMap<String, Any>
    ) {
        // Worked case: a mode of "Other" in any letter case gives payment type "upi" and the view
        // model's VPA; any other mode gives "INTENT" with an empty VPA.
        val selectedMode = viewModel.selectedPaymentMode.value

        val isOtherMode = "other".equals(selectedMode, ignoreCase = true)
        val finalPaymentType = if (isOtherMode) "upi" else "INTENT"

        val upiVpa = if (isOtherMode) viewModel.upiVpa.value else ""
        val finalUpiVpa = if (upiVpa.isNotEmpty()) upiVpa else ""

        // When formData is null, or a key is absent, the matching UpiModel field is null.
        val formData = response.paymentFormData
        val upiModel = UpiModel(
            formData?.get("key"),
            formData?.get("productinfo"),
            formData?.get("firstname"),
            formData?.get("email"),
            formData?.get("txnid"),
            formData?.get("amount"),
            formData?.get("surl"),
            formData?.get("furl"),
            finalUpiVpa,
            formData?.get("phone_no"),
            formData?.get("hash_code"),
            null,
            finalPaymentType
        )

        // A specific UPI app is targeted only for intent payments
        if (!"other".equals(viewModel.selectedPaymentMode.value, ignoreCase = true) && !viewModel.upiPackageName.isBlank()) {
            upiModel.packageNameForSpecificApp = viewModel.upiPackageName
        }
        // With no attached activity, no payment starts and no callback runs.
        activity?.let { activity ->
            UpiPaymentHelper.startUpiPayment(upiModel, object : UpiPaymentHelper.UpiPaymentCallback {

                // Failure and UPI error behave the same: the next resume cancels the order in
                // retry mode, and the failure screen replaces this one.
                override fun onFailure() {
                    shouldRetryOnResume = true
                    showFailureScreen(paymentDetail?.getHashId(), commonEventParams)
                }

                override fun onUpiError() {
                    shouldRetryOnResume = true
                    showFailureScreen(paymentDetail?.getHashId(), commonEventParams)
                }

                // Success only marks the return, so the next resume fetches the order data instead
                // of cancelling.
                override fun onSuccess() {
                    isReturningFromOrderDetails = true
                }

                // Backing out of the UPI app asks for a retry cancel on resume but does not show
                // the failure screen.
                override fun onBackApprove() {
                    shouldRetryOnResume = true
                }
            }, activity)
        }
    }

    /**
     * The caller's commonEventParams map is changed in place: CHK_Result becomes Failure and
     * CHK_Status is removed before the analytics event is sent. The stored paypal_token is also
     * cleared.
     */
    fun showFailureScreen(orderNum: String?, commonEventParams: HashMap<String, Any>) {
        val bounder = Bundle()
        // A null or empty order number is stored as an empty string.
        bounder.putString("orderNum", if (orderNum.isNullOrEmpty()) "" else orderNum)
        commonEventParams.put("CHK_Result", "Failure")
        prefs.edit().putString("paypal_token", "").apply()

        commonEventParams.put("CHK_Result", "Failure")
        commonEventParams.remove("CHK_Status")
        AnalyticsTracker.trackCustomEventWithSource(
            activity, AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
            commonEventParams, null, "CHK"
        )
        try {
            bounder.putBundle("recievedBundle", bounder)
            // The failure fragment gets orderNum exactly as passed, so null stays null there.
            val paymentFailureFragment = PaymentFailureFragment.newInstance(orderNum)
            AppUtils.replaceFragmentWithTransition(
                activity,
                R.id.container,
                paymentFailureFragment,
                0, 0, 0, 0,
                tag
            )
        } catch (e: Exception) {
            AppUtils.logException(e)
        }

    }

    /**
     * Does nothing without a context or a message. An isError of true shows a dark dialog with an
     * icon; false or null shows a toast offset 40 downward.
     */
    internal fun showToast(message: String?, isError: Boolean?) {
        val context = context ?: return
        if (isError == true) {
            message?.let {
                it.showMessageDialog(
                    context,
                    showIcon = true,
                    isDark = true
                )
            }
        } else {
            message?.let {
                it.showMessageToast(
                    context,
                    xOffset = 0,
                    yOffset = 40
                )
            }
        }
    }

    /**
     * Always reports the back press as handled, after setting cartState to 4.
     */
    fun isBackHandled(): Boolean {
        ShoppingCartActivity.cartState = 4
        return true
    }

    /**
     * An open toast is closed first, with no navigation. If the view model has no coroutine scope,
     * that press does nothing. Only when no toast is open is the back stack popped.
     */
    fun onBackPress() {
        if (viewModel.toastState.isOpen) {
            viewModel.coroutineScope?.launch {
                viewModel.toastState.close()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    /**
     * Delegates the payment mode to the view model.
     */
    fun setPaymentMode(state: Boolean) {
        viewModel.setPaymentMode(state)
    }

    /**
     * Checkout readiness comes from the view model's payment-enabled check.
     */
    fun isCheckoutReady(): Boolean {
        return viewModel.isPaymentEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PaymentPage
    }
}

/** The fragment's view model, for the actions and callbacks that the fragment hands out. */
internal fun viewModelFrom(fragment: PaymentFragment): PaymentViewModel2 = fragment.viewModel
