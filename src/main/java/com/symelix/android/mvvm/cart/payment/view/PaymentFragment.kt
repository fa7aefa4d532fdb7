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


@AndroidEntryPoint
class PaymentFragment : CTBaseFragment(), CoroutineHelper {

    // region Configurations
    override fun applyGlobalSheetBehaviour(): Boolean {
        return false
    }

    // region Properties
    private val sharedViewModel: CTSharedOrderViewModel by activityViewModels()

    /**
     * Scoped to the grandparent fragment so siblings under it share one instance.
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private val viewModel: PaymentViewModel2 by viewModels(
        factoryProducer = { viewModelFactory },
        ownerProducer = { requireParentFragment().requireParentFragment() })

    private lateinit var navigator: IPaymentNavigator

    private lateinit var scrollState: LazyListState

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
                viewModel.paymentState.collect { state ->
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
}
