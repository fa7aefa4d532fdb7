package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel

/**
 * The opt-in is needed for stickyHeader, which keeps the reasons header pinned while the list
 * scrolls.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfflinePaymentBottomSheet(paymentViewModel: PaymentViewModel) {
    // May be null; every use below goes through a safe call, so a null result shows only the
    // header and footer, with no reasons, ensurity text or CTA.
    val morePaymentOptions = paymentViewModel.getMorePaymentOptions()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The reason list takes the remaining height so the CTA below stays visible.
        LazyColumn(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(1f, false)
        ) {
            stickyHeader {
                OfflinePaymentReasonsHeader(morePaymentOptions)
            }
            // A missing reasons list adds no rows.
            morePaymentOptions?.reasons?.let { reasons ->
                items(reasons) { reason ->
                    OfflinePaymentReasonItem(reason, paymentViewModel)
                }
            }
            // The footer is the last list item, so it scrolls with the reasons instead of staying
            // pinned like the ensurity text and CTA.
            item {
                OfflinePaymentSheetFooter(morePaymentOptions, paymentViewModel)
            }
        }
        // Kept outside the LazyColumn so the ensurity text and CTA stay on screen however long the
        // list is.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            morePaymentOptions?.ensurityText?.let {
                ensurityMessage(it)
            }
            // Without ctaText no confirm button is drawn, so the offline payment cannot be
            // confirmed from this sheet.
            morePaymentOptions?.ctaText?.let {
                OfflinePaymentConfirmCTA(it) {
                    paymentViewModel.confirmOfflinePayment()
                }
            }
        }
    }
}

/**
 * The whole full-width row is the tap target, not just the text.
 */
@Composable
fun OfflinePaymentConfirmCTA(cta: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = cta,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.blue_magenta))
                .padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 20.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.white),
            letterSpacing = 0.5.sp,
            lineHeight = 16.sp
        )
    }
}

/**
 * Stateless: the caller owns the selection and must update isSelected from onClick, because the
 * card never changes it itself.
 */
@Composable
fun OfflinePaymentReasonCards(
    text: String = "",
    onClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    // Shared by the card and its radio button so both react to the same press.
    val interactionSource = remember { MutableInteractionSource() }
    val selectedBorder = BorderStroke(1.dp, colorResource(R.color.txt_purple))
    // The card toggle ignores the new value and just calls onClick, and with no indication,
    // pressing the card shows no ripple.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                // A zero-width border still draws a hairline, hence the transparent colour.
                if (!isSelected) BorderStroke(0.dp, Color.Transparent) else selectedBorder,
                RoundedCornerShape(12.dp)
            )
            .toggleable(
                value = isSelected,
                interactionSource = interactionSource,
                indication = null,
                onValueChange = { onClick() }
            ),
        backgroundColor = if (isSelected) {
            colorResource(R.color.txt_purple_lighter)
        } else {
            colorResource(R.color.purple_grey)
        },
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 19.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // As the only weighted child it takes all the width the 24dp radio button leaves, so
            // long text wraps instead of pushing the button off.
            StyledText(
                text = text,
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .weight(0.92f)
                    .wrapContentHeight(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.blue_magenta),
                letterSpacing = 0.1.sp,
                lineHeight = 16.sp
            )
            // Tapping the radio button calls the same onClick as tapping the card.
            RadioButton(
                selected = isSelected,
                onClick = { onClick() },
                modifier = Modifier.size(24.dp),
                interactionSource = interactionSource,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(R.color.txt_purple),
                    unselectedColor = colorResource(R.color.blue_magenta),
                    disabledColor = Color.Transparent
                )
            )
        }
    }
}
