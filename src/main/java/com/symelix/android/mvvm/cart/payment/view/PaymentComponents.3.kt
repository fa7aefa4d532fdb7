package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.BankOfferNotification
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

@Composable
fun renderPreferredPaymentSection(
    paymentViewModel: PaymentViewModel2,
    preferredPaymentData: PreferredPaymentModel,
    headerTitle: String? = "",
    onVpaTrailIconClick: (vpa: String) -> Unit
) {
    initBankOfferDialog(paymentViewModel, preferredPaymentData)
    Spacer(modifier = Modifier.height(24.dp))
    // Only a null title skips the header. The default empty string still renders an empty text
    // row.
    headerTitle?.let { title ->
        ComposeUtils.commonText(
            str = title,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            textAlign = TextAlign.Center,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.grey_hint),
            letterSpacing = 0.1.sp,
            lineHeight = 16.sp
        )
    }
    // The bank offer CTA and its 10dp spacer appear only when a notification exists.
    preferredPaymentData.notification?.let {
        Spacer(modifier = Modifier.height(10.dp))
        bankOfferCtaSection(paymentViewModel, preferredPaymentData)
    }
    Spacer(modifier = Modifier.height(10.dp))
    SetPaymentOptions(
        paymentViewModel,
        preferredPaymentData,
        onVpaTrailIconClick
    )
}

@Composable
fun initBankOfferDialog(
    paymentViewModel: PaymentViewModel2,
    preferredPaymentData: PreferredPaymentModel
) {
    // Each popup field is read from the notification and may be null when there is no
    // notification.
    ComposeUtils.CustomDialog(paymentViewModel.pageLoadingState, usePlatformDefaultWidth = false) {
        bankOfferCard(
            paymentViewModel = paymentViewModel,
            headerTitle = preferredPaymentData?.notification?.popupTitle,
            title = preferredPaymentData?.notification?.popupSubTitle,
            condition = preferredPaymentData?.notification?.popupCondition,
            iconUrl = preferredPaymentData?.notification?.popupIcon
        )
    }
}

@Composable
fun morePaymentActionCard(
    title: String? = "",
    subTitle: String? = "",
    iconUrl: String? = "",
    ctaText: String? = "",
    onClick: () -> Unit = {}
) {
    // The gradient border is drawn by the border modifier with the same 12dp corner shape as the
    // card, so it follows the card's rounded edges.
    val brush = Brush.linearGradient(listOf(colorResource(R.color.periwinkle), colorResource(R.color.pink_flamingo)))
    // One interaction source is shared by the card's toggleable and the CTA's clickable. Both pass
    // a null indication, so neither shows a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Not applied to the card; the gradient border modifier is drawn instead.
    val borderStroke = BorderStroke(1.dp, colorResource(R.color.txt_purple))
    // The toggleable value is always true, so the toggle state never changes. Each tap only calls
    // onClick, and the passed Boolean is ignored.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .border(1.dp, brush, RoundedCornerShape(12.dp))
            .toggleable(
                value = true,
                interactionSource = interactionSource,
                indication = null,
                onValueChange = { onClick() }
            ),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 8.dp, bottom = 8.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            iconUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
            // This 9dp gap stays even when iconUrl is null and no icon is drawn.
            Spacer(modifier = Modifier.width(9.dp))
            // Inside a Row, this takes 80% of the width left after the icon and spacer. For
            // example, 267dp left gives 213.6dp here, and about 53dp remains for the CTA.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                title?.let {
                    ComposeUtils.commonText(
                        str = it,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.blue_magenta),
                        letterSpacing = 0.1.sp
                    )
                }
                // This 1dp gap is kept even when title or subTitle is null.
                Spacer(modifier = Modifier.height(1.dp))
                subTitle?.let {
                    ComposeUtils.commonText(
                        str = it,
                        fontSize = 10.sp,
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.grey_hint),
                        letterSpacing = 0.15.sp,
                        lineHeight = 14.sp
                    )
                }
            }
            // The CTA fills whatever width the column leaves and aligns its text to the end. Its
            // own clickable calls the same onClick as the card.
            ctaText?.let {
                ComposeUtils.commonText(
                    str = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clickable(onClick = { onClick() }, indication = null, interactionSource = interactionSource),
                    fontSize = 12.sp,
                    textAlign = TextAlign.End,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(R.color.color_DE57E5),
                    lineHeight = 16.sp,
                    letterSpacing = 0.1.sp
                )
            }
        }
    }
}
