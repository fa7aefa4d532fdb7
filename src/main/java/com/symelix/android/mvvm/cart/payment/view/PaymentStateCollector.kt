/*
 * Reacts to each PaymentState the payment screen produces by changing view-model state, showing
 * the server's status message as a toast or dialog, sending analytics events, switching fragments
 * or reloading payment info. Several branches send a follow-up state back into
 * viewModel.paymentStateFlow through the private top-level helpers at the end, launched on the
 * view model's coroutineScope. That creates a loop in which one response leads to another state,
 * such as VerifyOtp, RedeemPoints, Dismiss or ScrollToTop. Most messages appear only while
 * fragment.context is non-null, but the fetchPaymentInfo calls in many branches run even without a
 * context. The state these branches share lives in the fragment's view model and in the global
 * progressLoaderState.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.requestBringIntoView
import com.symelix.android.mvvm.cart.payment.PaymentCheck
import com.symelix.android.mvvm.cart.payment.model.state.PaymentState
import com.symelix.android.mvvm.util.showCustomToast
import com.symelix.android.mvvm.util.showMessageDialogWithDefaults
import com.symelix.android.mvvm.util.showMessageToastWithDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.FlowCollector
import com.symelix.android.mvvm.cart.payment.ui.progressLoaderState

/**
 * Collects the PaymentState flow for one PaymentFragment and reads and writes that fragment's
 * viewModel directly. The constructor scope is used only for the bring-into-view request.
 * Follow-up emissions use viewModel.coroutineScope instead, so they are skipped when that scope is
 * null.
 */
internal class PaymentStateCollector(
    private val fragment: PaymentFragment,
    private val scope: CoroutineScope
) : FlowCollector<PaymentState> {

    /**
     * Handles one state per call in a single when. States without a branch fall to else and do
     * nothing. Coroutines launched from a branch run on their own, so emit can return before their
     * follow-up state is emitted.
     */
    override suspend fun emit(value: PaymentState) {
        when (value) {
            is PaymentState.UpdatePaymentData -> {
                // Clears and refills the existing list in place rather than assigning a new one,
                // so anything holding this list instance sees the new items in value.list order.
                fragment.viewModel.widgetStates.clear()
                fragment.viewModel.widgetStates.addAll(value.list)
            }
            is PaymentState.BottomSheetLoading -> {
                // No action needed for loading state
            }

            is PaymentState.OfflineComments -> {
                // The bring-into-view request runs first and does not depend on the context check
                // below, so it happens even when no toast can be shown.
                fragment.viewModel.bringIntoViewRequester.requestBringIntoView(scope)
                // With no context, or a null errorMessage, nothing is shown.
                fragment.context?.let {
                    value.errorMessage?.let { message ->
                        message.showMessageToastWithDefaults(
                            it,
                            0,
                            autoRemoved = true,
                            isSuccess = false,
                            xOffset = 0,
                            yOffset = 40
                        )
                    }
                }
            }

            is PaymentState.ApplyCardResponse -> {
                // The loader is switched off asynchronously. When coroutineScope is null the
                // loader keeps whatever value it had.
                fragment.viewModel.coroutineScope?.launch {
                    emitLoading(fragment, false)
                }
                // A missing card code becomes an empty string. The last argument holds the payment
                // config values for AmountPayableCheck and TotalOrderValueCheck, or null when
                // paymentConfig is null.
                fragment.viewModel.analyticsTracker.trackGiftCardCheck(
                    value.paymentInfoUpdate?.appliedGiftCard?.appliedGiftCard ?: "",
                    fragment.viewModel.totalAmountState.value,
                    true,
                    null,
                    fragment.viewModel.paymentConfig?.getValuesFor(
                        PaymentCheck.AmountPayableCheck,
                        PaymentCheck.TotalOrderValueCheck
                    )
                )
                // Card inputs are cleared whether or not a message comes back.
                fragment.viewModel.clearCardInputs()
                fragment.context?.let {
                    value.paymentInfoUpdate?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }
                // Reloads payment info after a card is applied so the widgets are rebuilt from
                // fresh data.
                fragment.viewModel.fetchPaymentInfo()

            }

            is PaymentState.Failure -> {
                // No action needed for failures
            }

            is PaymentState.ResetGiftCardPinResponse -> {
                // The pin-reset analytics event sits inside the context check, so it is skipped
                // along with the toast when the fragment has no context. A null total becomes an
                // empty string.
                fragment.context?.let {
                    fragment.viewModel.analyticsTracker.trackGiftCardPinReset(
                        fragment.viewModel.totalAmountState.value ?: ""
                    )

                    // The toast text comes from myOfferStatusModel rather than from
                    // paymentInfoUpdate.
                    value.myOfferStatusModel?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }
            }

            is PaymentState.ApplyEncirclePtsResponse -> {

                fragment.context?.let {
                    value.paymentInfoUpdate?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }
                // Reads the current encircleInfo for the redeem event. A null balance becomes an
                // empty string through orEmpty, and a null promo code also becomes an empty
                // string.
                val encircle = fragment.viewModel.encircleInfo.value
                fragment.viewModel.analyticsTracker.sendEncircleRedeemEvent(
                    fragment.viewModel.promoCode?.value ?: "",
                    encircle?.balancePoints.orEmpty(),
                    encircle?.membershipNo
                )
                // Emits Dismiss back into the flow without waiting for it. fetchPaymentInfo on the
                // next line therefore starts regardless of when Dismiss is collected.
                fragment.viewModel.coroutineScope?.launch {
                    emitRefresh(fragment)
                }
                fragment.viewModel.fetchPaymentInfo()
            }

            is PaymentState.RemoveCardResponse -> {
                // A dialog is chosen only when autoRemoved is exactly true. A null or false value
                // takes the toast path.
                fragment.context?.let {
                    if (value.paymentInfoUpdate?.autoRemoved == true) {
                        // The dialog cannot be cancelled and has one button. The status message is
                        // passed both as the receiver and as the second argument.
                        value.paymentInfoUpdate?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                it,
                                value.paymentInfoUpdate?.status?.message,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.paymentInfoUpdate?.status?.message?.let { message ->
                            message.showCustomToast(it, 0, false)
                        }
                    }
                    // Removal tracking is inside the context check, so a detached fragment sends
                    // no event. A missing removed value is sent as an empty string.
                    fragment.viewModel.analyticsTracker.trackGiftCardRemoveConfirm(
                        value.paymentInfoUpdate?.appliedGiftCard?.removedGiftCardValue ?: ""
                    )
                }
                fragment.viewModel.fetchPaymentInfo()
            }

            is PaymentState.SendEncircleOtpResponse -> {
                fragment.context?.let {
                    value.paymentInfoUpdate?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }

                // The login event is sent whether or not a toast was shown.
                fragment.viewModel.analyticsTracker.sendEncircleLoginEvent(fragment.viewModel.payableAmount.value)

                // onOtpSent runs before VerifyOtp is launched. emitValidateOtp is given true here,
                // so VerifyOtp is always emitted when coroutineScope is non-null.
                fragment.viewModel.onOtpSent()
                fragment.viewModel.coroutineScope?.launch {
                    emitValidateOtp(fragment, true)
                }
            }

            is PaymentState.ReSendEncircleOtpResponse -> {
                fragment.context?.let {
                    value.paymentInfoUpdate?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }

                // A resend only updates the OTP state and does not emit VerifyOtp again, unlike
                // SendEncircleOtpResponse.
                fragment.viewModel.onOtpSent()
            }

            is PaymentState.EncircleLoginResponse -> {

                fragment.context?.let {
                    value.paymentInfoUpdate?.status?.message?.let { message ->
                        message.showCustomToast(it, 0, false)
                    }
                }

                // The new encircleInfo is stored before it is read back, so the details event uses
                // the login response. A null response clears the stored info.
                fragment.viewModel.encircleInfo.value = value.paymentInfoUpdate?.encircleInfo

                val encircle = fragment.viewModel.encircleInfo.value
                // Each missing field is sent as an empty string, except the payable amount, which
                // is passed as it is.
                fragment.viewModel.analyticsTracker.sendEncircleDetailsEvent(
                    encircle?.membershipNo ?: "",
                    fragment.viewModel.payableAmount.value,
                    encircle?.customerName ?: "",
                    encircle?.balancePoints ?: "",
                    encircle?.redeemedPoints ?: ""
                )

                // The logged-in state is set before RedeemPoints is emitted on the next lines.
                fragment.viewModel.onEncircleLoggedIn()

                fragment.viewModel.coroutineScope?.launch {
                    emitViewModelRefresh(fragment)
                }
            }

            is PaymentState.RemoveEncirclePtsResponse -> {
                // The "encircle" payment mode is tracked before the message is shown, even when
                // there is no context.
                fragment.viewModel.trackPaymentMode("encircle")
                fragment.context?.let {
                    if (value.paymentInfoUpdate?.autoRemoved == true) {
                        // This dialog call receives fragment.context rather than the non-null it
                        // used by the toast branch.
                        value.paymentInfoUpdate?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                fragment.context,
                                value.paymentInfoUpdate?.status?.message,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.paymentInfoUpdate?.status?.message?.let { message ->
                            message.showCustomToast(it, 0, false)
                        }
                    }
                }
                fragment.viewModel.fetchPaymentInfo()
            }
            // CL Benefit
            is PaymentState.AddCLBenefitRedeem -> {
                // Same dialog-or-toast choice as the card branches, but driven by
                // redeemBenefitSuccess.autoRemoved. The toast shows isSuccess false at a y offset
                // of 40.
                fragment.context?.let {
                    if (value.redeemBenefitSuccess?.autoRemoved == true) {
                        value.redeemBenefitSuccess?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                it,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.redeemBenefitSuccess?.status?.message?.let { message ->
                            message.showMessageToastWithDefaults(
                                it,
                                isSuccess = false,
                                xOffset = 0,
                                yOffset = 40
                            )
                        }
                    }
                }
                // Payment info is reloaded even when no context was available to show the message.
                fragment.viewModel.fetchPaymentInfo()
            }

            is PaymentState.RemoveCLBenefitRedeem -> {

                // Same handling as AddCLBenefitRedeem, applied to the removal response.
                fragment.context?.let {
                    if (value.redeemBenefitSuccess?.autoRemoved == true) {
                        value.redeemBenefitSuccess?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                it,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.redeemBenefitSuccess?.status?.message?.let { message ->
                            message.showMessageToastWithDefaults(
                                it,
                                isSuccess = false,
                                xOffset = 0,
                                yOffset = 40
                            )
                        }
                    }
                }
                // Reload runs unconditionally, as in the add branch.
                fragment.viewModel.fetchPaymentInfo()
            }
            // Xclusive points
            is PaymentState.AddXclusivePoints -> {
                // The Xclusive branches follow the CL benefit pattern, reading xclusiveSuccess
                // instead of redeemBenefitSuccess.
                fragment.context?.let {
                    if (value.xclusiveSuccess?.autoRemoved == true) {
                        value.xclusiveSuccess?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                it,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.xclusiveSuccess?.status?.message?.let { message ->
                            message.showMessageToastWithDefaults(
                                it,
                                isSuccess = false,
                                xOffset = 0,
                                yOffset = 40
                            )
                        }
                    }
                }
                // Reload runs after the message, whatever autoRemoved is.
                fragment.viewModel.fetchPaymentInfo()
            }

            is PaymentState.RemoveXclusivePoints -> {
                // Same handling as AddXclusivePoints, applied to the removal response.
                fragment.context?.let {
                    if (value.xclusiveSuccess?.autoRemoved == true) {
                        value.xclusiveSuccess?.status?.message?.let { message ->
                            message.showMessageDialogWithDefaults(
                                it,
                                autoRemoved = true,
                                cancelable = false,
                                showOneButton = true
                            )
                        }
                    } else {
                        value.xclusiveSuccess?.status?.message?.let { message ->
                            message.showMessageToastWithDefaults(
                                it,
                                isSuccess = false,
                                xOffset = 0,
                                yOffset = 40
                            )
                        }
                    }
                }
                // Reload runs even without a context.
                fragment.viewModel.fetchPaymentInfo()
            }

            is PaymentState.EncircleTnCResponse -> {
                // Replaces the stored terms list with the one from the response. A null list is
                // stored as it is.
                fragment.viewModel.encircleTermsList.value = value.encircleTermsList
            }

            is PaymentState.NavigateToWeb -> {
                // All four animation arguments are 0 here. The fragment carried by the state
                // replaces the container under the tag "PaymentWebViewFragment".
                AppUtils.replaceFragmentWithTransition(
                    fragment.activity,
                    R.id.container,
                    value.paymentWebViewFragment,
                    0,
                    0,
                    0,
                    0,
                    "PaymentWebViewFragment"
                )

            }

            is PaymentState.NavigateToThankYou -> {
                // The four slide animators are passed in the order right-in, left-out, left-in,
                // right-out, and the fragment is tagged "ThankYouFragment".
                AppUtils.replaceFragmentWithTransition(
                    fragment.activity,
                    R.id.container,
                    value.thankFragment,
                    R.animator.slide_in_right,
                    R.animator.slide_out_left,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    "ThankYouFragment"
                )
            }

            is PaymentState.ShowVideoDeleteConfirmationState -> {
                // Only sets the flag. Showing the confirmation is left to whatever observes
                // confirmationVisible.
                fragment.viewModel.confirmationVisible.value = true
            }

            is PaymentState.deleteVideoUrlSuccess -> {
                // Analytics params are reset before performPayment starts, so the payment sends
                // fresh values.
                fragment.viewModel.resetAnalyticsParams()
                fragment.viewModel.performPayment()
            }

            is PaymentState.deleteVideoUrlFailure -> {
                // A failed delete sets the same flag as ShowVideoDeleteConfirmationState.
                fragment.viewModel.confirmationVisible.value = true
            }

            is PaymentState.AddOfflinePayment -> {
                // Offline reasons are tracked before the toast, the ScrollToTop emission and the
                // reload.
                fragment.viewModel.trackOfflineReasons()
                fragment.apply {
                    showToast(value.message, value.autoRemoved)
                    // ScrollToTop is launched without waiting, so fetchPaymentInfo starts
                    // regardless of when the scroll state is collected.
                    fragment.viewModel.coroutineScope?.launch {
                        emitScrollToTop(fragment)
                    }
                    fragment.viewModel.fetchPaymentInfo()
                }
            }

            is PaymentState.RemoveOfflinePayment -> {
                fragment.viewModel.trackPaymentMode("offline")
                // Clears the offline selection flag before the card fields and the selected
                // payment are reset.
                fragment.viewModel.isOfflineSelected.value = false
                fragment.apply {
                    showToast(value.message, value.autoRemoved)
                    // Calls updateCardFields with -1 and three empty strings, then resets the
                    // selected payment before reloading.
                    viewModel.updateCardFields(-1, "", "", "")
                    viewModel.resetSelectedPayment()
                    viewModel.fetchPaymentInfo()
                }
            }

            is PaymentState.ShowExchangeStatus -> {
                // Only an exact true shows a one-button "Alert" dialog with the message as its
                // description. Null takes the toast path.
                if (value.isAutoRemoved == true) {

                    "Alert".showMessageDialogWithDefaults(
                        fragment.activity,
                        description = value.message,
                        autoRemoved = true,
                        showOneButton = true
                    )
                } else {
                    // A null message shows nothing. The toast uses fragment.activity, which may
                    // itself be null.
                    value.message?.let {
                        it.showMessageToastWithDefaults(
                            fragment.activity,
                            isSuccess = false,
                            xOffset = 0,
                            yOffset = 40
                        )
                    }
                }

            }

            is PaymentState.InitPayuSdk -> {
                // Starts the UPI flow through the fragment with the state's data, then locks the
                // cart.
                fragment.launchUpiPayment(
                    value.data,
                    value.paymentDetailModel,
                    value.commonEventParams
                )
                fragment.viewModel.setCartLocked(true)
            }

            is PaymentState.ShowErrorMessage -> {
                // Uses the activity rather than the context. If either the activity or the message
                // is null, nothing is shown.
                fragment.activity?.let {
                    value.message?.let { message ->
                        message.showMessageToastWithDefaults(
                            it,
                            autoRemoved = true,
                            isSuccess = false
                        )
                    }
                }
            }

            is PaymentState.ScrollToDigiGold -> {
                // runBlocking holds the current thread until ScrollToTop has been emitted, whereas
                // the other follow-up emissions are launched asynchronously.
                runBlocking {
                    emitScrollToTop(fragment)
                }
            }

            else -> Unit
        }
    }

}

/** Turns the gift card sheet's loader on or off. */
private fun emitLoading(fragment: PaymentFragment, isLoading: Boolean) {
    // Writes the shared progressLoaderState directly, so any observer of it, not just this
    // fragment, sees the change.
    progressLoaderState.value = isLoading
}

/** The sheet's next step, shown by the fragment's PaymentState collection. */
private suspend fun emitValidateOtp(fragment: PaymentFragment, isOtpSent: Boolean) {
    // With false, nothing is emitted.
    if (isOtpSent) fragment.viewModel.paymentStateFlow.emit(PaymentState.VerifyOtp)
}

/**
 * Emits RedeemPoints into the same flow this collector reads, after an encircle login.
 */
private suspend fun emitViewModelRefresh(fragment: PaymentFragment) {
    fragment.viewModel.paymentStateFlow.emit(PaymentState.RedeemPoints)
}

/**
 * Emits Dismiss into the payment state flow. It is used after encircle points are applied.
 */
private suspend fun emitRefresh(fragment: PaymentFragment) {
    fragment.viewModel.paymentStateFlow.emit(PaymentState.Dismiss)
}

/**
 * Emits ScrollToTop into the payment state flow. It is called by the offline-payment and DigiGold
 * branches.
 */
private suspend fun emitScrollToTop(fragment: PaymentFragment) {
    fragment.viewModel.paymentStateFlow.emit(PaymentState.ScrollToTop)
}
