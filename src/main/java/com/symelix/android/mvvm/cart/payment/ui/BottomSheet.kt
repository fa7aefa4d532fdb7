/*
 * Composable that hosts the payment flow's modal bottom sheet and picks its content from the view
 * model's current PaymentFlowStep. It renders only for a PaymentViewModel2, and it gives that view
 * model the remembered sheet state and coroutine scope so the view model can open and close the
 * sheet. When the keyboard opens, the gift-card content scrolls to its bottom. On dismissal, the
 * caller's callback receives the step that was showing.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.symelix.android.Utils.compose.BottomSheet
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.view.ExchangeOrderBottomSheet
import com.symelix.android.mvvm.cart.payment.view.OfflinePaymentBottomSheet
import com.symelix.android.mvvm.cart.payment.view.SelectStoreBottomSheet
import com.symelix.android.mvvm.cart.payment.view.digiGoldBottomSheet
import com.symelix.android.mvvm.cart.payment.view.enterOtpDigiGoldBottomSheet
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel
import me.onebone.toolbar.ExperimentalToolbarApi

@ExperimentalToolbarApi
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@Composable
fun OpenBottomSheet(baseViewModel: BaseViewModel, onDismiss: ((PaymentFlowStep) -> Unit)? = null) {
    // Any other BaseViewModel subtype renders nothing here.
    if (baseViewModel is PaymentViewModel2) {
        // The sheet starts hidden and skips the half-expanded stop, so it moves straight between
        // hidden and fully expanded.
        baseViewModel.setBottomSheetState(
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden, skipHalfExpanded = true
            )
        )
        val imeState = rememberImeState()
        val scrollState = rememberScrollState()
        // Keyed on the IME flag, so the effect restarts each time the keyboard shows or hides.
        // Only the shown case scrolls.
        LaunchedEffect(key1 = imeState.value) {
            if (imeState.value) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }
        // The scope is tied to this composition, so coroutines the view model launches through it
        // are cancelled when the sheet leaves composition.
        baseViewModel.setCoroutineScope(rememberCoroutineScope())
        BottomSheet(
            baseViewModel.toastState, {
                // The step is read at dismiss time, so the callback gets whichever step is on
                // screen. A null callback makes dismissal a no-op here.
                onDismiss?.invoke(baseViewModel.uiEvents.value)
            }, {}
        ) {
            // The else arm covers any step not listed and leaves the sheet body empty.
            when(baseViewModel.uiEvents.value){
                PaymentFlowStep.REDEEM_POINT -> RedeemEncirclePointPage(baseViewModel)
                PaymentFlowStep.GIFT_CARD -> {
                    // When the step is GIFT_CARD, giftCardState must hold a GiftCard widget, or
                    // this cast throws ClassCastException.
                    val giftCardData = baseViewModel.giftCardState.value as PaymentApiData.Widget.GiftCard
                    // Only this branch is attached to scrollState, so the keyboard-driven scroll
                    // above affects only the gift-card content.
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        RedeemGiftCardContent(giftCardData,baseViewModel)
                    }
                }
                PaymentFlowStep.VERIFY_MOBILE -> VerifyMobileEncircleBottomSheet(baseViewModel)
                PaymentFlowStep.VERIFY_OTP -> EnterOTPEncircleBottomSheet(baseViewModel)
                PaymentFlowStep.DIGIGOLD_VERIFY_OTP -> enterOtpDigiGoldBottomSheet(baseViewModel)
                PaymentFlowStep.EXCHANGE_ORDER -> ExchangeOrderBottomSheet(baseViewModel)
                PaymentFlowStep.ENCIRCLE_TNC -> EncircleTnCBottomSheetMainContent(baseViewModel)
                // NONE still composes a blank Text, so the sheet has an empty body instead of no
                // content.
                PaymentFlowStep.NONE -> Text(text = "")
                PaymentFlowStep.OFFLINE_PAYMENT -> OfflinePaymentBottomSheet(baseViewModel)
                PaymentFlowStep.DIGI_GOLD -> digiGoldBottomSheet(baseViewModel)
                PaymentFlowStep.LISTING_STORE_AVAILABILITY -> SelectStoreBottomSheet()
                else -> {
                    //do nothing
                }
            }
        }
    }

}
