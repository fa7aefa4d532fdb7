package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeDialog
import com.symelix.android.Utils.compose.ConfirmationDialog
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment

/**
 * With a null model or notification every segment is empty and no icon is drawn, leaving a row
 * with only the spacer and empty text.
 */
@Composable
fun BankOfferCtaSection(
    paymentViewModel: PaymentViewModel2,
    model: PreferredPaymentModel?
) {
    val title = model?.getNotification()?.getNotificationTitle()
    val subTitle = model?.getNotification()?.getNotificationSubTitle()
    val label = model?.getNotification()?.getNotificationLabel()
    val ctaText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.blue_magenta),
                fontFamily = FontFamily(Font(R.font.inter_bold))
            )
        ) {
            // The trailing space keeps the title apart from the next segment, e.g. "Title " + "Sub
            // " + "Label". A null title adds nothing.
            title?.let {
                append(title + " ")
            } ?: append("")

        }
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.blue_magenta),
                fontFamily = FontFamily(Font(R.font.inter_regular))
            )
        ) {
            // Same rule as the title: the subtitle is followed by one space, or skipped when null.
            subTitle?.let {
                append(subTitle + " ")
            } ?: append("")
        }

        // The label doubles as the annotation tag and value, so the tap handler below can find it
        // by the same string. A blank label gets no annotation and no link text, so taps then do
        // nothing.
        label?.let { ctaText ->
            if (ctaText.isNotBlank()) {
                pushStringAnnotation(
                    tag = ctaText,
                    annotation = ctaText
                )
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.violet_link_color),
                        fontFamily = FontFamily(Font(R.font.inter_bold))
                    )
                ) {
                    append(ctaText)
                }
                // pop() closes the annotation so it covers only the label characters, not text
                // appended later.
                pop()
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when the notification gives one. The 4 dp spacer after it is
        // always added.
        model?.getNotification()?.getNotificationIcon()?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        ClickableText(
            text = ctaText,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            style = TextStyle(
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular)),
                letterSpacing = 0.15.sp,
                textAlign = TextAlign.Start,
                lineHeight = 14.sp
            ),
            onClick = { offset ->
                // Only taps on the CTA link annotation open the bank offer
                label?.let { tag ->
                    if (ctaText.getStringAnnotations(tag, offset, offset).firstOrNull() != null) {
                        // The view model call runs before the flag is set, so anything watching
                        // bankOfferCtaClicked sees it only after onBankOfferCtaClicked has run.
                        paymentViewModel.onBankOfferCtaClicked()
                        paymentViewModel.bankOfferCtaClicked.value = true
                    }
                }
            }
        )
    }
}

@Composable
fun CustomRadioButton(
    onClick: () -> Unit, selected: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true
) {
    // The size is fixed at 24 dp, matching the bank offer icon. Only the colours differ between
    // the selected and unselected states.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = Modifier.size(24.dp),
        enabled = enabled,
        interactionSource = interactionSource,
        colors = RadioButtonDefaults.colors(
            selectedColor = colorResource(R.color.txt_purple),
            unselectedColor = colorResource(R.color.blue_magenta)
        )

    )
}

@Composable
fun EnsurityMessage(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text fills the row, so the gradient spans the full width whatever the text length.
        CustomText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    Brush.linearGradient(
                        listOf(
                            colorResource(R.color.color_FFF8D8),
                            colorResource(R.color.color_FEE6E3)
                        )
                    )
                )
                .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            color = colorResource(R.color.blue_magenta),
            letterSpacing = 0.15.sp,
            lineHeight = 14.sp
        )
    }
}

@Composable
fun GetMorePaymentOptions(paymentViewModel: PaymentViewModel2, paymentFragment: PaymentFragment, morePaymentData: List<MorePaymentOptionsModel>,
    subTitle: String?) {
    // The 24 dp and 10 dp spacers are always added, so the gap stays the same when subTitle is
    // null and no subtitle text is shown.
    Spacer(modifier = Modifier.height(24.dp))
    subTitle?.let { it ->
        CustomText(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Start,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.grey_hint),
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp
        )
    }
    Spacer(modifier = Modifier.height(10.dp))
    // The dialog shows while showRemoveOfflinePaymentDialog is true. Dismiss clears that flag, and
    // confirm hands off to removeOfflinePayment.
    ComposeDialog(
        paymentViewModel.showRemoveOfflinePaymentDialog,
        usePlatformDefaultWidth = false
    ) {
        ConfirmationDialog(
            title = stringResource(id = R.string.are_you_sure_you_want_to_remove_offline_payment),
            icon = painterResource(id = R.drawable.ic_apply_or_remove),
            onDismiss = { paymentViewModel.showRemoveOfflinePaymentDialog.value = false },
            onConfirm = { paymentViewModel.removeOfflinePayment() }
        )
    }
    // The option list is drawn after the dialog host, below the subtitle.
    SetMorePaymentOptions(paymentViewModel, morePaymentData, paymentFragment)
}
