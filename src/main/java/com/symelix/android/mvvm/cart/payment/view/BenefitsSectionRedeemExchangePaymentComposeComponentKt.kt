/*
 * Draws the payment screen's benefits section and exchange-order section in Compose. BenefitsUI
 * lays out a title and wrapping rows of cards, one per redeem item, picking a pop card or a
 * digigold card by the item's lowercased type. A tap on a pop card opens an in-file details
 * dialog, while a tap on a digigold card hands off to a caller's bottom sheet. Removal always
 * passes through a confirmation dialog that is shown by a boolean state flag. The pop and exchange
 * flags are file-level values rather than remembered ones, so they outlive recomposition and are
 * shared by every caller of these composables. ExchangeOrderUI shows either an applied card or an
 * entry tile, depending on the view model's exchange total.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.symelix.android.R
import com.symelix.android.Utils.compose.CustomDialog
import com.symelix.android.Utils.compose.DisableWholeComponent
import com.symelix.android.Utils.compose.PopBenefitBottomSheet
import com.symelix.android.Utils.compose.RemoveBenefitDialog
import com.symelix.android.mvvm.cart.payment.model.ExchangeSectionUiModel
import com.symelix.android.mvvm.cart.payment.model.RemoveGiftCardDialogParams
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.ui.AppliedBenefitCard
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import androidx.compose.material.Text as MaterialText

/**
 * Set to true only by the details dialog's Remove, and cleared by either button of the pop
 * confirmation dialog in BenefitsUI.
 */
val popRemoveDialogState = mutableStateOf(false)
/**
 * Raised by Remove on the applied exchange card, and cleared by either button of its confirmation
 * dialog.
 */
val exchangeRemoveDialogState = mutableStateOf(false)
/**
 * Set by a tap on a pop card and cleared on dismiss or Remove; while it is true, only the card
 * whose item equals expandedPopItem composes the details dialog.
 */
val popDetailsExpanded = mutableStateOf(false)
// The pop item whose details popDetailsExpanded shows: set by a tap on its card or its Redeem.
val expandedPopItem = mutableStateOf<ResRedeem?>(null)

/**
 * With a null or empty redeemList only the title is drawn, yet all of the dialogs below are still
 * composed. The card content receives remembered holders for digigold removal and writes into
 * them; the dialog's confirm action reads them later.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@Composable
fun BenefitsUI(
    title: String?,
    redeemList: ArrayList<ResRedeem>?,
    viewModel: PaymentViewModel2,
    removePopBenefit: () -> Unit,
    openDigiGoldBottomSheet:()->Unit
) {
    // This can be null; the cards then render as empty shells, because both content calls below
    // check it first.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Coroutines launched from this scope are cancelled when BenefitsUI leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered for each BenefitsUI instance, unlike the file-level pop flags, and it drives the
    // digigold confirmation dialog.
    val showDigiGoldRemoveDialog = remember { mutableStateOf(false) }
    // The applied gold's grams and price, set by the card's Remove and reported when the removal is confirmed.
    val digiGoldGrams = remember { Ref.DoubleRef() }
    // Ref holders are plain mutable boxes, not Compose state, so writing them causes no
    // recomposition; the confirm action reads their values at click time.
    val digiGoldPrice = remember { Ref.DoubleRef() }
    // Hands the same MutableState instance to the card and to the confirm action; because of
    // remember, element is assigned once, on first composition.
    val digiGoldRemoveState = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = showDigiGoldRemoveDialog } }
    // A null title still composes an empty Text, so the title's padding remains.
    val titleText = title ?: ""

    Column {

        Text(
            text = titleText,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp)
                .align(Alignment.Start)
                .wrapContentWidth(),
            color = colorResource(id = R.color.color_4E555E),
            fontSize = 12.sp,
            fontFamily = Font(R.font.inter_semibold).toFontFamily(),
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp
        )

        // A null list and an empty list both skip the card row.
        if (redeemList?.isNotEmpty() == true) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 20.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                // Each card asks for 0.495 of the width, just under half, so two cards fit on a
                // line before FlowRow wraps to the next one.
                FlowRow {
                    // Matching is case-insensitive, so "POP" and "Pop" both give a pop card; a
                    // null type or any other value draws nothing for that item.
                    redeemList.forEach { item ->
                        when (item.type?.lowercase()) {
                            "pop" -> {
                                // A pop card's applicability comes from its labels, while a
                                // digigold card's comes from digiGoldUiData.
                                DisableWholeComponent(item.labels?.isApplicable, modifier = Modifier) {
                                    Card(
                                        modifier = Modifier
                                            .height(124.dp)
                                            .fillMaxWidth(0.495f)
                                            .padding(start = 12.dp, top = 10.dp),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                                    ) {
                                        // The card's body (title, amount and its Add or Remove action) fills the
                                        // fixed 124dp card; a tap elsewhere on it opens the details.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clickable {
                                                    // Hides any open soft keyboard before the details
                                                    // dialog appears.
                                                    keyboardController?.hide()
                                                    // The item is stored before the flag is raised; both
                                                    // are snapshot state written in one click handler,
                                                    // so the next frame sees both values together.
                                                    expandedPopItem.value = item
                                                    popDetailsExpanded.value = true
                                                }
                                        ) {
                                            // BenefitsRedeemCardContent returns a function, which
                                            // is then invoked with this Column's scope as its
                                            // receiver.
                                            if (keyboardController != null) BenefitsRedeemCardContent(item, coroutineScope, viewModel, keyboardController)(this)
                                        }
                                    }
                                }
                                // The dialog shows for the tapped item while popDetailsExpanded is true. Remove clears
                                // this flag before raising popRemoveDialogState, so the details
                                // dialog and the confirmation dialog are never both requested.
                                if (expandedPopItem.value === item) CustomDialog(popDetailsExpanded, usePlatformDefaultWidth = false) {
                                    // The check uses reference identity, so with several pop items
                                    // only the tapped one composes a dialog. onRedeem is null when
                                    // the item is not redeemable or is already applied.
                                    PopBenefitBottomSheet(
                                        onDismiss = { popDetailsExpanded.value = false },
                                        onRemove = {
                                            popDetailsExpanded.value = false
                                            popRemoveDialogState.value = true
                                        },
                                        // The plan's figures, one line each.
                                        details = item.details?.let {
                                            // With currentCount 3, totalCount 6 and a null amount,
                                            // the first two lines read "Instalments paid: 3 of 6"
                                            // and "Instalment amount: 0.0". Null details gives a
                                            // null list.
                                            listOf(
                                                "Instalments paid: ${it.currentCount} of ${it.totalCount}",
                                                "Instalment amount: ${it.amount ?: 0.0}",
                                                "Total amount: ${it.totalAmount ?: 0.0}"
                                            )
                                        },
                                        // A plan the redeem popup asks about: YES redeems it.
                                        onRedeem = if (item.isRedeemable == true && item.labels?.isApplied != true) RedeemPopupAction(item, viewModel)::onRedeemPopup else null
                                    )
                                }
                            }

                            "digigold" -> {
                                // Unlike the pop card, no modifier is passed here.
                                DisableWholeComponent(item.digiGoldUiData?.isApplicable) {
                                    // The size and padding match the pop card, so both kinds of
                                    // card line up in the same FlowRow.
                                    Card(
                                        modifier = Modifier
                                            .height(124.dp)
                                            .fillMaxWidth(0.495f)
                                            .padding(start = 12.dp, top = 10.dp),
                                        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
                                    ) {
                                        // The card's body: title, balance and the redeem chip, which opens the sheet too.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clickable {
                                                    keyboardController?.hide()
                                                    // Details for digigold live in the caller's bottom
                                                    // sheet, not in a dialog in this file.
                                                    openDigiGoldBottomSheet()
                                                }
                                        ) {
                                            // Arguments are positional, and the scope comes third
                                            // here but second for the pop content. The two Refs
                                            // and the dialog-state Ref let the card's Remove
                                            // record grams and price and then raise
                                            // showDigiGoldRemoveDialog.
                                            if (keyboardController != null) RedeemCardContent(item, viewModel, coroutineScope, keyboardController,
                                                digiGoldGrams, digiGoldPrice, digiGoldRemoveState,
                                                openDigiGoldBottomSheet)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Declared outside the Column, so it is composed even when there are no cards. Confirm lowers
    // the flag before calling removePopBenefit.
    CustomDialog(popRemoveDialogState, usePlatformDefaultWidth = false) {
        RemoveBenefitDialog(
            painterResource(id = R.drawable.ic_discount_payment),
            { popRemoveDialogState.value = false },
            { popRemoveDialogState.value = false; removePopBenefit() },
            RemoveGiftCardDialogParams(
                title = stringResource(id = R.string.are_you_sure_you_want_to_remove_the_pop),
                buttonOneTitle = stringResource(id = R.string.cancel),
                buttonTwoTitle = stringResource(id = R.string.remove)
            )
        )
    }

    // Cancel only lowers the flag. Confirm runs ConfirmSelectionAction, which was built with the
    // same holders the card writes into.
    CustomDialog(showDigiGoldRemoveDialog, usePlatformDefaultWidth = false) {
        RemoveBenefitDialog(
            painterResource(id = R.drawable.ic_discount_payment),
            { showDigiGoldRemoveDialog.value = false },
            ConfirmSelectionAction(viewModel, digiGoldGrams, digiGoldPrice, digiGoldRemoveState),
            RemoveGiftCardDialogParams(
                title = stringResource(id = R.string.are_you_sure_you_want_to_remove_the_digigold),
                buttonOneTitle = stringResource(id = R.string.cancel),
                buttonTwoTitle = stringResource(id = R.string.remove)
            )
        )
    }
}

/**
 * The applied card is chosen only when the summary's exchange total is present and nonzero;
 * otherwise an entry tile shows that forwards taps to onClickExchange. The confirmation dialog is
 * composed in either case.
 */
@Composable
 fun ExchangeOrderUI(
    sectionItem: ExchangeSectionUiModel,
    viewModel: PaymentViewModel2,
    onClickExchange: () -> Unit
) {
    DisableWholeComponent(sectionItem.isApplicable, modifier = Modifier) {
        // The total is compared with 0L below, so it is read as a Long.
        val exchangeAmount =
            viewModel.paymentData?.summary?.exchange
        // Missing payment data, a missing summary and an amount of 0 all count as no exchange
        // applied and fall through to the entry tile.
        if (exchangeAmount != null && exchangeAmount != 0L) {
            // A null heading is passed straight through to the card.
            val title = sectionItem.heading
            // With order number "123" and amount 500, this gives "123 - 500". No order gives " -
            // 500".
            val code = "${sectionItem.orderList?.firstOrNull()?.orderNumber ?: ""} - ${sectionItem.amount}"
            // The subtitle is fixed English text and the fourth text is empty. Remove only raises
            // exchangeRemoveDialogState; the removal itself happens in the dialog.
            AppliedBenefitCard(
                title,
                code,
                "Your exchange order balance is applied",
                "",
                Modifier.padding(top = 10.dp),
                "Remove"
            ) { exchangeRemoveDialogState.value = true }
        } else {
            // The Box border and the Row background use the same color and corner shape, so the
            // tile reads as a single flat surface.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp)
                    .border(1.dp, colorResource(id = R.color.color_F6F3F9), RoundedCornerShape(12.dp))
            ) {
                // indication is null, so a tap shows no ripple.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(id = R.color.color_F6F3F9), RoundedCornerShape(12.dp))
                        .clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) { onClickExchange() }
                ) {
                    // Coil loads sectionItem.icon asynchronously; the image area keeps its 36dp
                    // size while loading.
                    Image(
                        painter = rememberAsyncImagePainter(model = sectionItem.icon),
                        contentDescription = "CL Benefit Exchange Image",
                        modifier = Modifier
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                            .align(Alignment.CenterVertically)
                            .width(36.dp)
                            .height(36.dp)
                    )

                    // weight(1f) gives the text column all the width between the icon and the
                    // arrow.
                    Column(
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .align(Alignment.CenterVertically)
                            .weight(1f)
                    ) {
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // The heading and availableText sit side by side, and either one shows
                            // as empty text when null.
                            MaterialText(
                                text = sectionItem.heading ?: "",
                                modifier = Modifier,
                                style = TextStyle(
                                    color = colorResource(id = R.color.color_4F3267),
                                    fontSize = 12.sp,
                                    fontFamily = Font(R.font.inter_semibold).toFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )

                            MaterialText(
                                text = sectionItem.availableText ?: "",
                                modifier = Modifier.padding(start = 1.dp),
                                style = TextStyle(
                                    color = colorResource(id = R.color.color_8863FB),
                                    fontSize = 10.sp,
                                    fontFamily = Font(R.font.inter_semibold).toFontFamily(),
                                    letterSpacing = 0.1.sp,
                                    lineHeight = 16.sp
                                )
                            )
                        }

                        // An amount of 500 with subtitle "left" gives "500 left"; when both are
                        // null, a single space is shown.
                        MaterialText(
                            text = "${sectionItem.amount ?: ""} ${sectionItem.subtitle ?: ""}",
                            modifier = Modifier,
                            style = TextStyle(
                                color = colorResource(id = R.color.color_4E555E),
                                fontSize = 10.sp,
                                fontFamily = Font(R.font.inter_regular).toFontFamily(),
                                letterSpacing = 0.15.sp,
                                lineHeight = 14.sp
                            )
                        )
                    }

                    // This is a fixed local drawable, not loaded from the section data.
                    Image(
                        painter = painterResource(id = R.drawable.arrow_payment_with_shadow),
                        contentDescription = "CL Benefit Exchange Details",
                        modifier = Modifier
                            .padding(top = 2.dp, end = 5.dp, bottom = 2.dp)
                            .width(50.dp)
                            .height(50.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }
        }
    }

    // This dialog is declared outside DisableWholeComponent, so it is composed whatever the value
    // of sectionItem.isEnabled. On confirm, the exchange is applied again with no items selected.
    CustomDialog(exchangeRemoveDialogState, usePlatformDefaultWidth = false) {
        // Confirm lowers the flag, then calls resetPaymentState and after it submitPaymentInfo, in
        // that order.
        RemoveBenefitDialog(
            painterResource(id = R.drawable.ic_discount_payment),
            { exchangeRemoveDialogState.value = false },
            { exchangeRemoveDialogState.value = false; viewModel.resetPaymentState(); viewModel.submitPaymentInfo() },
            RemoveGiftCardDialogParams(
                title = stringResource(id = R.string.are_you_sure_you_want_to_remove_the_exchange),
                buttonOneTitle = stringResource(id = R.string.cancel),
                buttonTwoTitle = stringResource(id = R.string.remove)
            )
        )
    }
}
