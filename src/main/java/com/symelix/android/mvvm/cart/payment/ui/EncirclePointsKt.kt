/*
 * Draws the Encircle loyalty flow of the payment page: the widget card, the mobile, OTP and redeem
 * bottom sheets, and a terms sheet. The card only emits a PaymentFlowStep through the view model.
 * The sheets read the view model's LiveData and call its OTP, login, apply and terms methods. The
 * submitted mobile number lives in the file-level encircleMobile state, so the OTP sheet can show
 * it and resend to it. The number sheet must therefore submit before the OTP sheet is useful.
 * Inputs are checked here only for length and digits.
 */
package com.symelix.android.mvvm.cart.payment.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.Utils.compose.OtpTextField
import com.symelix.android.Utils.compose.Text
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import kotlinx.coroutines.launch

/** Mobile numbers for the Encircle login are ten digits; the OTP is six. */
private const val ENCIRCLE_MOBILE_LENGTH = 10
/**
 * OtpTextField's box count and the VERIFY guard both use this value, so changing it changes both.
 */
private const val ENCIRCLE_OTP_LENGTH = 6

/** The number the OTP was sent to, kept for the OTP step and its resend. */
private val encircleMobile = mutableStateOf("")

/**
 * The Encircle widget of the payment page. Applied points show in the added-item card, whose CTA
 * hands the applied points to onRemove; otherwise the offer card opens the points sheet for a
 * member who has logged in, or the mobile number sheet, and "know more" runs onKnowMore.
 */
object TitanEncircleComponent {
    // Expects the widget object to be a TitanEncircle, as the mapper passes through for
    // "titan_encircle".
    @Composable
    fun TitanEncircleUI(
        title: String?,
        viewModel: PaymentViewModel2,
        widget: WidgetUiModel,
        onKnowMore: () -> Unit,
        onRemove: (String) -> Unit,
    ) {
        // The safe cast returns null for a missing or different object, and the early return then
        // draws nothing, not even the title.
        val encircle = widget.widgetObject as? PaymentApiData.Widget.TitanEncircle ?: return
        Column(Modifier.fillMaxWidth()) {
            Spacer(Modifier.height(24.dp))
            TitleText(title ?: "", modifier = Modifier.padding(start = 20.dp, bottom = 10.dp))
            val applied = encircle.appliedEncirclePoints
            // The applied card needs both the flag to be true and the applied data to be present.
            // A null or false flag falls through to the offer card.
            if (encircle.isApplied == true && applied != null) {
                PaymentAddedItemComponent(
                    applied.icon, applied.formatted_amount, applied.appliedText, applied.encirclePoints,
                    Modifier.padding(horizontal = 20.dp), applied.action ?: "Remove"
                ) { onRemove(it.orEmpty()) }
            } else {
                val offer = encircle.defaultEncirclePoints
                PaymentAddedItemComponent(
                    offer?.icon, offer?.title, offer?.subtitle, null,
                    Modifier.padding(horizontal = 20.dp), offer?.action ?: "Apply"
                ) {
                    // A null isApplicable counts as applicable; only an explicit false makes the
                    // click do nothing.
                    if (encircle.isApplicable != false) {
                        // The step is emitted inside the view model's scope. If that scope is
                        // null, the click has no effect.
                        viewModel.coroutineScope?.launch {
                            // A logged-in member goes straight to the points sheet; anyone else
                            // must verify a mobile number first.
                            viewModel.emitUiState(
                                if (viewModel.encircleLoggedIn.value) PaymentFlowStep.REDEEM_POINT
                                else PaymentFlowStep.VERIFY_MOBILE
                            )
                        }
                    }
                }
                // The know-more link appears only when the offer supplies its text.
                offer?.knowMore?.let {
                    Column(Modifier.padding(start = 20.dp, top = 6.dp)) { CtaPurpleText(it, 10.sp, click = onKnowMore) }
                }
            }
        }
    }
}

/** The mobile number step: a valid number asks Encircle for an OTP. */
@Composable
fun VerifyMobileEncircleBottomSheet(viewModel: PaymentViewModel2) {
    // Starts from the last submitted number, so reopening the sheet shows it. rememberSaveable
    // keeps typed text across configuration changes.
    val mobile = rememberSaveable { mutableStateOf(encircleMobile.value) }
    Column(Modifier.fillMaxWidth().padding(bottom = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BottomSheetGreyHeader(EncirclePointsComposables.headerContent1)
        TitleText("Login to Encircle", 16.sp, modifier = Modifier.padding(top = 20.dp))
        DescriptionText("Enter the mobile number registered with Encircle", modifier = Modifier.padding(top = 6.dp))
        // Any edit that would exceed ten characters or add a non-digit is refused whole. A pasted
        // number with a plus sign or spaces therefore leaves the field unchanged.
        OutlinedTextField(
            value = mobile.value,
            onValueChange = { if (it.length <= ENCIRCLE_MOBILE_LENGTH && it.all(Char::isDigit)) mobile.value = it },
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            leadingIcon = EncirclePointsComposables.flagIcon,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        SubmitButtonWithBlueBG("SEND OTP") {
            // Fewer than ten digits does nothing, and no error is shown.
            if (mobile.value.length == ENCIRCLE_MOBILE_LENGTH) {
                // The number is stored before the request, so the OTP sheet and resend use exactly
                // the number that was sent.
                encircleMobile.value = mobile.value
                viewModel.sendEncircleOtp(mobile.value)
            }
        }
    }
}

/** The OTP step: a full OTP logs the member in; resend asks for a new OTP for the same number. */
@Composable
fun EnterOTPEncircleBottomSheet(viewModel: PaymentViewModel2) {
    val otp = rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(bottom = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BottomSheetGreyHeader(EncirclePointsComposables.headerContent2)
        TitleText("Enter OTP", 16.sp, modifier = Modifier.padding(top = 20.dp))
        // Shows the shared number; it is blank if the mobile sheet was never submitted.
        DescriptionText("Sent to ${encircleMobile.value}", modifier = Modifier.padding(top = 6.dp, bottom = 20.dp))
        OtpTextField(otpText = otp.value, otpCount = ENCIRCLE_OTP_LENGTH, onOtpTextChange = { value, _ -> otp.value = value })
        Spacer(Modifier.height(12.dp))
        // Resend uses the stored number, so the member cannot change it from this sheet.
        CtaPurpleText("Resend OTP") { viewModel.sendEncircleOtp(encircleMobile.value) }
        Spacer(Modifier.height(20.dp))
        SubmitButtonWithBlueBG("VERIFY") {
            // VERIFY is ignored until all six digits are entered, and the login pairs the OTP with
            // the stored number.
            if (otp.value.length == ENCIRCLE_OTP_LENGTH) viewModel.encircleLogin(encircleMobile.value, otp.value)
        }
    }
}

/** The logged-in member's points: the balance, and the points to redeem against this order. */
@Composable
fun RedeemEncirclePointPage(viewModel: PaymentViewModel2) {
    // Before the LiveData has a value this is null, so the "Encircle" and "0" fallbacks show.
    val info = viewModel.encircleInfo.observeAsState().value
    val points = rememberSaveable { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(bottom = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BottomSheetGreyHeader(EncirclePointsComposables.headerContent4)
        TitleText(info?.customerName ?: "Encircle", 16.sp, modifier = Modifier.padding(top = 20.dp))
        DescriptionText("Available points: ${info?.balancePoints ?: "0"}", modifier = Modifier.padding(top = 6.dp))
        // Only digits are accepted, with no length limit and no check against the balance here.
        OutlinedTextField(
            value = points.value,
            onValueChange = { if (it.all(Char::isDigit)) points.value = it },
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            label = { Text("Points to redeem", fontSize = 12.sp) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
        SubmitButtonWithBlueBG("REDEEM") {
            // Empty input is ignored. A null session token is sent as an empty string.
            if (points.value.isNotEmpty()) viewModel.applyEncirclePoints(points.value, viewModel.sessionToken.orEmpty())
        }
    }
}

/** The Encircle terms, loaded when the sheet opens: each section's title and its points. */
@Composable
fun EncircleTnCBottomSheetMainContent(viewModel: PaymentViewModel2) {
    // LaunchedEffect(Unit) runs once each time the sheet enters composition, so the terms are
    // reloaded on every opening.
    LaunchedEffect(Unit) { viewModel.loadEncircleTerms() }
    // A null value or null list becomes empty, so nothing is drawn until the terms arrive.
    val terms = viewModel.encircleTermsList.observeAsState().value?.encircleTerms.orEmpty()
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(20.dp)) {
        terms.forEach { section ->
            TitleText(section.title ?: "", 14.sp, modifier = Modifier.padding(top = 12.dp))
            section.subtitle?.let { DescriptionText(it, 12.sp) }
            // A section with null items draws only its title and subtitle.
            section.items.orEmpty().forEach { item ->
                DescriptionText("\u2022 ${item.description ?: ""}", 12.sp, Modifier.padding(top = 4.dp))
            }
        }
    }
}
