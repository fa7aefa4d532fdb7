package com.symelix.android.mvvm.cart.payment.view

import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.cart.payment.ui.PaymentFlowStep
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject
import android.annotation.SuppressLint
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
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
import com.symelix.android.mvvm.util.showMessageDialog
import com.symelix.android.mvvm.util.showMessageToast
import com.google.android.gms.auth.api.phone.SmsRetriever

@AndroidEntryPoint
class PaymentFragment : BaseFragment(), CoroutineHelper {

    // region Configurations
    override fun applyGlobalSheetBehaviour(): Boolean {
        return false
    }

    // region Properties
    private val sharedViewModel: CTSharedOrderViewModel by activityViewModels()

    private lateinit var navigator: IPaymentNavigator

    internal lateinit var scrollState: LazyListState

    @Inject
    lateinit var deepLinkHandler: IDeeplinkHandler

    private val cashOnDeliveryDialog: CashOnDeliveryDialog? by lazy {
        null
    }

    // Called when a payment flow step is closed: resets the step selection and state
    private val onFlowStepClosed: (PaymentFlowStep) -> Unit = {
        viewModel.selectedIndex.value = 0
        viewModel.resetFlowState()
        viewModel.resetOtpState()
        viewModel.resetSelection()
    }

    // endregion

    // region Lifecycle Methods
    override fun setupViewModels() {
    }

    override fun setBottomSheetSettings() {
    }

    override fun initNavigator(navigator: INavigator) {
        super.initNavigator(navigator)
        this.navigator = navigator
    }

    override fun registerFragmentBroadcast(isInternetOn: Boolean) {
        // Payment data is refetched only when the broadcast reports connectivity. An offline
        // broadcast leaves the current data as it is.
        if (isInternetOn) {
            fetchPaymentData()
        }
    }

    override fun setupData() {
        applyPaymentButtonText()
        viewModel.applyEligiblePaymentModeValidation()
    }

    private fun getViewMoreStr(): String {
        // The count maps to text: 0 or 1 item gives no text, 2 items a fixed string, and n items
        // otherwise show n - 1 (5 items shows "4").
        when (viewModel.orderItemsRelatedData.itemCount) {
            in 0..1 -> {
                return ""
            }

            2 -> {
                return getString(R.string.view_more_order_summary_text_1)
            }

            else -> {
                return getString(
                    R.string.view_more_order_summary_text,
                    "" + (viewModel.orderItemsRelatedData.itemCount - 1)
                )
            }
        }
    }

    override fun subscribe() {
        initObeserver()
        viewModel.redeemPointsViewState.observe(this@PaymentFragment) { _ ->
        }
        viewModel.paymentModeViewState.observe(this@PaymentFragment) {
            // Settings are pushed to the navigator only after a successful load with non-null
            // settings. The button text is refreshed on every emission.
            if (it.loadingState.isSuccess() && it.paymentModeFragmentSettings != null)
                navigator.populateSettings(it.paymentModeFragmentSettings)
            applyPaymentButtonText()
            if (it.paymentModeViewModelState == PaymentOptionsViewModelState.PAYMENT_EVENT) {
                startPayment()
            }
        }
        viewModel.addressViewState.observe(this@PaymentFragment) {

        }
        sharedViewModel.couponState.observe(this@PaymentFragment) {
            // A null result matches no branch, so nothing happens for it.
            when (it.getContentIfNotHandledOrReturnNull()) {
                CouponViewModelState.NONE -> {}
                CouponViewModelState.APPLIED -> {
                    viewModel.sharedViewModel.fetchMultipleEntityData()
                }

                CouponViewModelState.REMOVED -> {
                    viewModel.applyEligiblePaymentModeValidation()
                    HotSnackBar.show(
                        this@PaymentFragment.requireActivity(),
                        requireView(),
                        getString(R.string.coupon_removed)
                    )
                }
            }
        }

        viewModel.ordersState.observe(this@PaymentFragment) {
            when (it.endPaymentState) {
                // Success handling runs after DELAY_LONG through executeRunnable rather than
                // inline in the observer.
                EndPaymentState.SUCCESS -> executeRunnable(DELAY_LONG, mPaymentSuccess)
                EndPaymentState.FAILED -> {
                    // The server's message is preferred, with the generic support string as
                    // fallback.
                    CTSnackBar.show(
                        this@PaymentFragment.requireActivity(),
                        (it.orderPlacedResponse?.data?.message
                            ?: getString(R.string.pls_contact_customer_support))
                    )
                    reinitiatePayment()
                }

                EndPaymentState.CANCELED -> reinitiatePayment()
                else -> {}
            }
        }

        viewModel.orderItemsViewState.observe(this@PaymentFragment) {
            if (it.autoReload)
                viewModel.applyEligiblePaymentModeValidation()
        }
    }

    private fun initObeserver() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED. It is cancelled when it
            // drops below and restarts on return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentStateFlow.collect { state ->
                    when (state) {
                        is PaymentState.VerifyOtp -> launch {
                            // The current step is hidden before the next is shown, so only one
                            // flow step is visible at a time.
                            viewModel.hideCurrentStep()
                            viewModel.showStep(PaymentFlowStep.VERIFY_OTP)
                        }

                        is PaymentState.RedeemPoints -> launch {
                            viewModel.hideCurrentStep()
                            viewModel.showStep(PaymentFlowStep.REDEEM_POINT)
                        }

                        is PaymentState.ScrollToTop -> launch {
                            // scrollState is lateinit and must be assigned before a ScrollToTop
                            // state arrives, or this access throws. It runs in a child launch, so
                            // the suspending animation does not hold up later states.
                            scrollState.animateScrollToItem(0)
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

    /**
     * The three calls run in order. An exception in one skips the ones after it, and the exception
     * is swallowed.
     */
    private val mPaymentSuccess = Runnable {
        try {
            viewModel.sharedViewModel.sendFinishOrderActivityEventToParent()
            viewModel.sharedViewModel.sendResetCouponPointsEventToParent()
            viewModel.updateContentState(PlaceOrderFlowState.SUCCESS)
        } catch (e: Exception) {
            // no op
        }
    }

    // endregion

    @Composable
    private fun ViewMoreItemView() =
        TextView(
            modifier = Modifier
                .padding(bottom = (0).toPx.dp)
                .clickable { viewModel.caOrderViewModel.onNavigate(BUILDER.defaultActionTo(ProductListActionTo::class).get()) },
            text = getViewMoreStr(),
            style = TextStyle(
                fontSize = 14.sp,
                fontFamily = ComposeUtils.appFontFamily(),
                fontWeight = FontWeight.W600,
                color = colorResource(id = R.color.violet_link_color),
            )
        )

    // region Compose view fun

    @Composable
    private fun PaymentSummaryBar(items: List<*>) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (summaryRef, viewSummaryRef, payNowRef) = createRefs()
            // The packed chain keeps the title and the "view summary" link stacked together as one
            // block.
            createVerticalChain(summaryRef, viewSummaryRef, chainStyle = ChainStyle.Packed)

            Text(
                text = viewModel.summaryUiState.value?.title ?: "",
                modifier = Modifier.constrainAs(summaryRef) {
                    start.linkTo(parent.start)
                    bottom.linkTo(viewSummaryRef.top)
                },
                style = TextStyle(
                    color = colorResource(id = R.color.dark_purple),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            Text(
                text = stringResource(id = R.string.view_order_summary),
                modifier = ComposeUtils.noRippleClickable(Modifier) { navigator.showOrderSummary(items) }
                    .constrainAs(viewSummaryRef) {
                        start.linkTo(parent.start)
                        top.linkTo(summaryRef.bottom)
                    },
                style = TextStyle(
                    color = colorResource(id = R.color.violet_link_color),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily()
                )
            )

            Text(
                text = stringResource(id = R.string.pay_now).uppercase(Locale.ROOT),
                modifier = ComposeUtils.noRippleClickable(Modifier) { startPayment() }
                    .constrainAs(payNowRef) {
                        // Linking both top and bottom to the parent centres the button vertically
                        // at the end edge.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(id = R.color.txt_purple_bold),
                                colorResource(id = R.color.txt_purple)
                            )
                        )
                    )
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = colorResource(id = R.color.white),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = ComposeUtils.appFontFamily(),
                    letterSpacing = 1.sp
                )
            )
        }
    }

    @Composable
    private fun ErrorView(it: String) {
        VerticalSpacerView(space = 20)

        TextView(
            modifier = Modifier.fillMaxWidth(),
            text = it,
            style = TextStyle(
                fontSize = 12.sp,
                fontFamily = ComposeUtils.appFontFamily(),
                fontWeight = FontWeight.W700,
                color = colorResource(id = R.color.red_txt_color),
                textAlign = TextAlign.Center
            )
        )

        VerticalSpacerView(space = 20)
    }

    // endregion

    // region API Methods
    private fun fetchPaymentData() = viewModel.fetchPaymentData()

    // endregion

    // region Utility Methods
    fun applyPaymentButtonText() {
        lifecycleScope.launch {
            viewModel.paymentModeStateFlow.collect {
                // Nothing is derived while no payment mode is selected.
                if (viewModel.getSelectedPaymentOption()?.payment_mode.isNull()) return@collect
                viewModel.getSelectedPaymentOption()?.payment_mode?.paymentButtonText ?: ""
            }
        }
    }

    fun startPayment() {
        lifecycleScope.launch {
            viewModel.paymentModeStateFlow.collect {
                // A null option means no gateway is selected, and a snackbar is shown instead.
                // With an option, the cash-on-delivery check decides between the dialog and the
                // settings' own startPayment.
                it?.let { paymentOption ->
                    if (paymentOption.canShowCashOnDeliveryDialog())
                        cashOnDeliveryDialog?.show(
                            childFragmentManager,
                            CashOnDeliveryDialog::class.java.simpleName
                        )
                    else
                        viewModel.paymentModeViewState.value?.paymentModeFragmentSettings?.baseFragment?.startPayment()
                    stopCollecting()
                } ?: kotlin.run {
                    // Posted to the main looper so the snackbar is shown from the main thread's
                    // queue.
                    Handler(Looper.getMainLooper()).post {
                        CTSnackBar.show(
                            this@PaymentFragment.requireActivity(),
                            getString(R.string.payment_gateway_is_not_selected_try_again_later)
                        )
                    }
                }
            }
        }
    }

    private fun reinitiatePayment() {
    }

    fun openExitScreen(closeOrder: Boolean, onCodCancel: Boolean) {
        PROGRESS_DIALOG().hideProgress()
        // Dismissal is posted to the main looper so it runs after the current main-thread work.
        Handler(Looper.getMainLooper()).post {
            cashOnDeliveryDialog?.dismiss(childFragmentManager)
        }
    }

    // endregion

    /**
     * Scoped to this fragment, so the same instance survives configuration changes until the
     * fragment is destroyed.
     */
    internal val viewModel: PaymentViewModel2 by lazy {
        ViewModelProvider(this)[PaymentViewModel2::class.java]
    }

    private var binding: ComposeContainerBindingImpl? = null

    private var lazyState: LazyListState? = null

    private var smsReceiver: SmsRetrieverReceiver? = null

    private var smsIntentFilter: IntentFilter? = null

    private var shouldRetryOnResume = false

    private var isReturningFromOrderDetails = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        attachViewModel(viewModel)
        setUseDataBinding(true)
        initObservers()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The session timers are stopped only on destroy, so they keep running while the fragment is
     * paused.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.encircleSession?.stopTimer()
        viewModel.giftCardSession?.stopTimer()
        viewModel.animationProgress?.stopTimer()
        smsReceiver = null
    }

    override fun onPause() {
        // Unregistering on every pause keeps the receiver from outliving the visible fragment.
        // onResume registers it again.
        activity?.unregisterReceiver(smsReceiver)
        super.onPause()
    }

    /**
     * A pending cart here means the user left for a payment app or the order details page. By
     * default the order is cancelled and the card fields are reset, so a stale attempt is not
     * reused.
     */
    override fun onResume() {
        if (AppUtils.hasPendingCart(activity)) {
            // isReturningFromOrderDetails is set by VIEW_DETAILS and by a UPI onSuccess. In those
            // cases the order is reloaded instead of cancelled.
            if (!isReturningFromOrderDetails) {
                // shouldRetryOnResume is set by UPI onFailure, onUpiError and onBackApprove, and
                // is handed to the cancel call.
                viewModel.performCancelOrder(shouldRetryOnResume)
                viewModel.updateCardFields(-1, "", "", "")
            } else {
                viewModel.paymentDetail?.let {
                    viewModel.fetchOrderData(it)
                }
                // The flag is consumed once, so a later resume without a new trigger falls back to
                // the cancel path.
                isReturningFromOrderDetails = false
            }
        }
        ShoppingCartActivity.cartState = 4
        // This registration is paired with the unregister in onPause. The receiver and filter are
        // built in onViewCreated, which runs before the first onResume.
        activity?.registerReceiver(smsReceiver, smsIntentFilter)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchConfigText()

        binding = dataBinding as? ComposeContainerBindingImpl
        // The ViewModel outlives configuration changes, so arguments are applied only the first
        // time. This avoids overwriting restored state.
        if (viewModel.paymentData == null) {
            viewModel.restoreArguments(arguments, AppUtils.getCurrency(activity), AppUtils.getPincode(activity))
        }

        Log.d("OTP Fragment", "OTP HASH: " + AppSignatureHelper(activity).appSignatures[0])

        startSmsRetriever()

        registerSmsReceiver()

        initCompose()

    }

    private fun registerSmsReceiver() {
        smsIntentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        smsReceiver = SmsRetrieverReceiver().apply {
            setOtpListener(object : SmsRetrieverReceiver.OtpListener {
                override fun onOtpReceived(otp: String?) {
                    // A null otp is written as the text "null", because Kotlin's toString() on a
                    // null reference returns that string.
                    viewModel.offerText.value = otp.toString()
                }
            })
        }
    }

    /**
     * The retriever is started before the receiver exists. The broadcast can only arrive after a
     * matching message, and by then onResume has registered the receiver.
     */
    private fun startSmsRetriever() {
        val client = activity?.let { SmsRetriever.getClient(it) }
        client?.let { smsClient ->
            smsClient.startSmsRetriever()
        }
    }

    private fun initCompose() {
        binding?.composeView?.setContent {
            initPaymentPage(viewModel.widgetStates)
            OpenBottomSheet(viewModel) { summary ->
                handleDestination(summary)
            }
            showVideoConfirmationDialog()
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on each return to
            // STARTED, so the collector can run more than once.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.paymentStateFlow.collect(PaymentStateCollector(this@PaymentFragment, this))
            }
        }
    }

    @SuppressLint("UnrememberedMutableState")
    @Composable
    fun initPaymentPage(list: List<WidgetUiModel>) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.white))
        ) {
            PaymentToolbar()
        }
    }

    @Composable
    fun EarnXClusivePointsUI(text: String?) {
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
            // A null text renders as an empty string.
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
        // With no summary, the count falls back to 0 and the zero plural form is used.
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
                // The total is left blank until summaryUiModel has a value.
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
                        .clickable { openWhatsappChat() }
                )
            }
        }
    }

    @Composable
    private fun showVideoConfirmationDialog() {
        ComposeDialog(
            openState = viewModel.confirmationVisible,
            properties = false
        ) {
            showAlertContent(
                message = viewModel.dialogMessage ?: stringResource(R.string.emotion_video_validation_dialog_msg),
                negativeBtnTxt = "NO",
                positiveBtnTxt = "YES",
                title = "Alert",
                onPositiveClick = {
                },
                onExitClick = {
                }
            )
        }
    }

    private fun handleDestination(destination: String) {
        // If paymentDetail is null, every destination is ignored.
        viewModel.paymentDetail?.let { model ->
            try {
                when (destination) {
                    VIEW_ID_POP.OPTION_GIFT_CARD -> {
                        viewModel.minimizeBottomSheet(false)
                        setOrderValue()
                    }
                    VIEW_ID_POP.PAYMENT_CATEGORY -> {
                        viewModel.minimizeBottomSheet(true)
                        setOrderValue()
                    }
                    VIEW_ID_POP.VIEW_DETAILS -> {
                        isReturningFromOrderDetails = true
                        val hashId = model.getHashId()
                        if (hashId.isNullOrEmpty()) {
                            showToast(getString(R.string.something_wrong), true)
                            return
                        }
                        // replace removes every ".json" occurrence, for example "ab12.json"
                        // becomes "ab12".
                        bindOrderDetails(CLICK_EVENT_PAYMENT_PAGE, hashId.replace(".json", ""), "YES")
                    }
                    VIEW_ID_POP.VIEW_BAG -> {
                        // A null item count shows an error dialog instead of opening the bag.
                        viewModel.paymentData?.summary?.itemsCount?.let { items ->
                            cartChange(items)
                        } ?: showToast("Invalid cart item count", true)
                    }
                    VIEW_ID_POP.CHATSUPPORT -> {
                        openChatSupport()
                    }
                    VIEW_ID_POP.CALLSUPPORT -> {
                        AppUtils.callCustomerCare(activity)
                    }
                    VIEW_ID_POP.ACCOUNTSUPPORT -> {
                        openAccountAuth()
                    }
                }
            } catch (e: Exception) {
                // Exceptions from any destination are logged and not rethrown, so the bottom sheet
                // callback never sees them.
                AppUtils.logException(e)
            }
        }
    }

    internal fun launchUpiPayment(
        response: PaymentDataResponse,
        paymentDetail: PaymentDetailModel?,
        commonEventParams: HashMap<String, Any>
    ) {
        val selectedMode = viewModel.selectedPaymentMode.value

        val isOtherMode = "other".equals(selectedMode, ignoreCase = true)
        // Example: the mode "Other" gives type "upi" with the typed VPA, and any other mode gives
        // "INTENT" with an empty VPA.
        val finalPaymentType = if (isOtherMode) "upi" else "INTENT"

        val upiVpa = if (isOtherMode) viewModel.upiVpa.value else ""
        val finalUpiVpa = if (upiVpa.isNotEmpty()) upiVpa else ""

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
            // A blank package name leaves the target unset, so no specific UPI app is requested.
            upiModel.packageNameForSpecificApp = viewModel.upiPackageName
        }
        activity?.let { activity ->
            UpiPaymentHelper.startUpiPayment(upiModel, object : UpiPaymentHelper.UpiPaymentCallback {

                override fun onFailure() {
                    shouldRetryOnResume = true
                    showFailureScreen(paymentDetail?.orderNumber, commonEventParams)
                }

                override fun onUpiError() {
                    shouldRetryOnResume = true
                    showFailureScreen(paymentDetail?.orderNumber, commonEventParams)
                }

                // Success does not navigate here. The next onResume sees the flag and refetches
                // the order data.
                override fun onSuccess() {
                    isReturningFromOrderDetails = true
                }

                // Backing out of the UPI app only marks a retry, and no failure screen is shown.
                override fun onBackApprove() {
                    shouldRetryOnResume = true
                }
            }, activity)
        }
    }

    /**
     * This mutates the caller's map: CHK_Result becomes "Failure" and CHK_Status is dropped before
     * the event is tracked.
     */
    fun showFailureScreen(orderNum: String?, commonEventParams: HashMap<String, Any>) {
        val bounder = Bundle()
        bounder.putString("orderNum", if (orderNum.isNullOrEmpty()) "" else orderNum)
        commonEventParams.put("CHK_Result", "Failure")
        // The stored paypal_token is cleared, so a failed attempt leaves no token behind.
        sharedPreferences.edit().putString("paypal_token", "").apply()

        commonEventParams.put("CHK_Result", "Failure")
        commonEventParams.remove("CHK_Status")
        AnalyticsTracker.trackCustomEventWithSource(
            activity, AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
            commonEventParams, null, "CHK"
        )
        try {
            bounder.putBundle("recievedBundle", bounder)
            val paymentFailureFragment = PaymentFailureFragment.newInstance(orderNum)
            // The failure screen replaces this fragment in R.id.container with all four animations
            // set to 0, reusing this fragment's tag.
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
     * isError true shows a dialog, while false or null shows a toast. A null message or a detached
     * fragment shows nothing.
     */
    internal fun showToast(message: String?, isError: Boolean?) {
        val context = context ?: return
        if (isError == true) {
            message?.let {
                it.showMessageDialog(
                    context,
                    boldText = true,
                    statusBarDark = true
                )
            }
        } else {
            message?.let {
                it.showMessageToast(
                    context,
                    boldText = false,
                    marginTop = 0,
                    marginBottom = 40
                )
            }
        }
    }

    /**
     * This always reports the back press as handled and sets the cart state used on resume.
     */
    fun isBackHandled(): Boolean {
        ShoppingCartActivity.cartState = 4
        return true
    }

    fun onBackPress() {
        // An open toast is closed first, and only the next press pops the back stack. close() is
        // launched in a coroutine because it suspends.
        if (viewModel.toastState.isOpen) {
            viewModel.coroutineScope?.launch {
                viewModel.toastState.close()
            }
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    fun setPaymentMode(state: Boolean) {
        viewModel.setPaymentMode(state)
    }

    fun isCheckoutReady(): Boolean {
        return viewModel.isPaymentEnabled()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_payment
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PaymentPage
    }
}

/** The fragment's view model, for the actions and callbacks that the fragment hands out. */
internal fun viewModelFrom(fragment: PaymentFragment): PaymentViewModel2 = fragment.viewModel
