/*
 * Draws the digi gold redeem sheets: the provider option list, each card's amount-or-grams switch,
 * and the OTP confirmation. The list reads the popup data held in the view model. A card's click
 * first runs ItemClickAction, then the caller's onSelect, and only the selected card expands
 * DigiGoldPopupContent. The OTP sheet submits to validateDigiGoldOTP. It closes itself when the
 * view model publishes a digi gold message, clearing that message first.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.OtpTextField
import com.symelix.android.Utils.compose.Text
import com.symelix.android.mvvm.cart.payment.model.ResRedeem
import com.symelix.android.mvvm.cart.payment.ui.BottomSheetGreyHeader
import com.symelix.android.mvvm.cart.payment.ui.SubmitButtonWithBlueBG
import com.symelix.android.mvvm.cart.payment.ui.TitleText
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.launch

/** The digi gold OTP is six digits. */
private const val DIGI_GOLD_OTP_LENGTH = 6

/**
 * The digi gold sheet: the popup's header, then one card per provider option; the chosen card
 * opens its amount or grams input under it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun digiGoldBottomSheet(viewModel: PaymentViewModel2) {
    // A null popup or null item list gives an empty list, so only the header and the trailing
    // spacer show.
    val items = viewModel.digiGoldData.value?.items.orEmpty()
    LazyColumn(Modifier.fillMaxWidth().background(Color.White)) {
        // stickyHeader is why the function opts in to ExperimentalFoundationApi. The header
        // receives the view model's holder, not an unwrapped value.
        stickyHeader { StickyHeaderContent(viewModel.digiGoldData).drawHeader(this) }
        // Each row builds its own DigiGoldItemContent from the whole list and draws the entry at
        // its index.
        items(items.size) { index -> DigiGoldItemContent(items, viewModel).drawItem(this, index) }
        item(content = DigiGoldComponentsSingletons.spacer)
    }
}

/** The OTP that confirms redeeming the chosen digi gold option. */
@Composable
fun enterOtpDigiGoldBottomSheet(viewModel: PaymentViewModel2) {
    val otp = rememberSaveable { mutableStateOf("") }
    // A successful VERIFY leaves the redeem's message (PaymentResultCollector): the sheet's work is done.
    val redeemed = viewModel.digiGoldMessage.value
    // Keyed on the message, the effect reruns whenever it changes. Clearing it to null reruns the
    // effect, which then does nothing, so the sheet closes only once.
    LaunchedEffect(redeemed) {
        if (redeemed != null) {
            // Clearing before hiding prevents a stale message from closing the sheet immediately
            // the next time it opens.
            viewModel.updateDigiGoldMessage(null)
            // If the view model's scope is null, the sheet stays open.
            viewModel.coroutineScope?.launch { viewModel.hideCurrentStep() }
        }
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BottomSheetGreyHeader(DigiGoldComponentsSingletons.header)
        TitleText("Enter OTP", 16.sp, modifier = Modifier.padding(top = 20.dp, bottom = 20.dp))
        OtpTextField(otpText = otp.value, otpCount = DIGI_GOLD_OTP_LENGTH, onOtpTextChange = { value, _ -> otp.value = value })
        Spacer(Modifier.height(20.dp))
        SubmitButtonWithBlueBG("VERIFY") {
            // VERIFY is ignored until all six digits are entered.
            if (otp.value.length == DIGI_GOLD_OTP_LENGTH) viewModel.validateDigiGoldOTP(otp.value)
        }
    }
}

/** The rupees (0) and grams (1) switch of the digi gold input. */
@Composable
internal fun segmentButton(selectedSegment: MutableState<Int>, viewModel: PaymentViewModel2, onSelected: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        // A pair's position in this list is the index compared with selectedSegment, so reordering
        // the pairs would swap which action belongs to which value.
        listOf("Amount" to SetZeroAmountAction(selectedSegment, onSelected, viewModel),
            "Grams" to SetGramsAmountAction(selectedSegment, onSelected, viewModel)
        ).forEachIndexed { index, (label, action) ->
            val chosen = selectedSegment.value == index
            // The chosen segment gets a white rounded background and a semibold label; the other
            // stays transparent.
            Text(
                label,
                Modifier
                    .weight(1f)
                    .background(if (chosen) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                    .clickable(onClick = action)
                    .padding(vertical = 8.dp),
                color = colorResource(R.color.color_4F3267),
                fontSize = 12.sp,
                fontWeight = if (chosen) FontWeight.SemiBold else FontWeight.Normal,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
    }
}

/** One provider option: its title, amount and grams; the chosen one shows its input below. */
@Composable
internal fun digiGoldOptionCards(
    index: Int,
    item: ResRedeem.DigiGoldPopItemData,
    viewModel: PaymentViewModel2,
    onSelect: () -> Unit,
    isSelected: Boolean,
) {
    // Keyed on isSelected, so the state resets to the new selection whenever it changes;
    // DigiGoldPopupContent receives it.
    val contentVisible = remember(isSelected) { mutableStateOf(isSelected) }
    // The border turns purple for the selected card, with the same 12 dp rounding as the
    // background.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .border(1.dp, colorResource(if (isSelected) R.color.txt_purple else R.color.color_F0ECFF), RoundedCornerShape(12.dp))
            .background(Color.White, RoundedCornerShape(12.dp))
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .clickable {
                    // ItemClickAction runs before onSelect, so the view model sees the tapped item
                    // before the caller changes the selection.
                    ItemClickAction(viewModel, item).handleClick()
                    onSelect()
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The title falls back to name, then to an empty string.
            Text(item.title ?: item.name ?: "", color = colorResource(R.color.color_4F3267), fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            // Joins whichever of amount and quantity are present. For example, "500" and "0.1g"
            // give "500 | 0.1g", one alone shows without a separator, and both null show empty
            // text.
            Text(listOfNotNull(item.amount, item.quantity).joinToString(" | "), color = colorResource(R.color.color_4E555E), fontSize = 12.sp)
        }
        // Only the selected card composes its popup content, animated in and out, with its index
        // and the card's visibility state.
        AnimatedVisibility(isSelected) { DigiGoldPopupContent(viewModel, item, index)(this, contentVisible) }
    }
}
