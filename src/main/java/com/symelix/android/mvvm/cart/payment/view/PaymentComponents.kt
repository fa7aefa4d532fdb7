/*
 * Composable building blocks for a payment screen, all driven by one PaymentViewModel2: a
 * bank-offer popup card and its inline call-to-action line, the preferred-payment section, "more
 * payment" option cards, an offline-payment bottom sheet with reason cards and a confirm bar, and
 * UPI app tiles. State moves through view-model holders rather than local state. pageLoadingState
 * is handed to the dialog wrapper in initBankOfferDialog, and the card's button writes false to
 * it. The CTA tap calls onBankOfferCtaClicked and then raises bankOfferCtaClicked. UpiIcon reads
 * and writes the shared UPI index, visibility and selection holders during composition, and
 * clearPaymentState resets those same holders outside composition.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.CLBText
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.symelix.android.Utils.compose.ComposeDialog
import com.symelix.android.Utils.compose.ConfirmationDialog
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Card
import com.symelix.android.Utils.compose.ComposeUtils
import com.symelix.android.mvvm.cart.payment.model.BankOfferNotification
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Surface
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import com.symelix.android.Utils.compose.StyledText
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import com.symelix.android.Utils.compose.clickableWithIndex
import com.symelix.android.mvvm.util.showToast

// Bank offer card: icon header, title, subtitle, description and a button that sets pageLoadingState to false.
@Composable
fun BankOfferCard(
    paymentViewModel: PaymentViewModel2,
    title: String? = "",
    subtitle: String? = "",
    description: String? = "",
    buttonText: String? = "OKAY",
    imageUrl: String? = ""
) {
    // Remembered so the same source survives recomposition. It is used only by the button's
    // clickable, whose indication is null, so a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding is applied before the clip, so the 35dp side margins sit outside the rounded 24dp
    // area and only the content inside them is clipped.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(horizontal = 35.dp)
            .clip(shape = RoundedCornerShape(24.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // This column paints a transparent background, so apart from the header band and the
        // button gradient, the card shows whatever the dialog host draws behind it.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(color = Color.Transparent),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 68dp band in purple_grey spans the full card width and centres the 20dp
            // offer icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .background(color = colorResource(id = R.color.purple_grey)),
                contentAlignment = Alignment.Center,
            ) {
                // A null imageUrl skips the image, but the coloured band is still drawn at its
                // full height.
                imageUrl?.let {
                    AsyncImage(model = it, contentDescription = null, modifier = Modifier.size(20.dp))
                }
            }
            // The spacers stay in place when a text is null. With a null title and subtitle, 18 +
            // 10 + 18 = 46dp of empty space still separates the header band from the description.
            Spacer(modifier = Modifier.height(18.dp))

            title?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 50.dp),
                    fontSize = TextUnit(10f, TextUnitType.Sp),
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(id = R.color.color_DE57E5),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(16f, TextUnitType.Sp),
                    fontFamily = FontFamily(Font(R.font.inter_semibold))
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            subtitle?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 26.dp),
                    fontSize = TextUnit(14f, TextUnitType.Sp),
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(20f, TextUnitType.Sp),
                    fontFamily = FontFamily(Font(R.font.inter_regular))
                )
            }
            Spacer(modifier = Modifier.height(18.dp))

            description?.let {
                CLBText(
                    it, modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 30.dp),
                    fontSize = TextUnit(10f, TextUnitType.Sp),
                    fontWeight = FontWeight.Normal,
                    color = colorResource(id = R.color.nickel),
                    letterSpacing = TextUnit(0.1f, TextUnitType.Sp),
                    lineHeight = TextUnit(16f, TextUnitType.Sp)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            // This gradient block is the card's only action. Its background is drawn with the same
            // 12dp shape that clips it, and the clickable comes after the clip. A tap writes false
            // to pageLoadingState, the same holder that initBankOfferDialog passes to the dialog
            // wrapper, and does nothing else.
            Column(
                modifier = Modifier
                    .padding(horizontal = 25.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                colorResource(id = R.color.txt_purple_bold),
                                colorResource(id = R.color.periwinkle)
                            )
                        ),
                        shape = RoundedCornerShape(12.dp)
                    )
                    .clip(RoundedCornerShape(12.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            paymentViewModel.pageLoadingState.value = false
                        },
                    )
            ) {
                // initBankOfferDialog never passes buttonText, so the default "OKAY" is shown
                // there. If a caller passes null, the gradient block is drawn with no text inside
                // it.
                buttonText?.let {
                    CLBText(
                        it, modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 30.dp, vertical = 13.dp),
                        fontSize = TextUnit(12f, TextUnitType.Sp),
                        fontWeight = FontWeight.W500,
                        color = colorResource(id = R.color.white),
                        letterSpacing = TextUnit(0.5f, TextUnitType.Sp),
                        lineHeight = TextUnit(16f, TextUnitType.Sp)
                    )
                }
            }


            // Bottom margin under the button, inside the clipped rounded area.
            Spacer(modifier = Modifier.height(22.dp))
        }
    }
}

/**
 * Shows a single line made of the notification's title in bold, its subtitle in regular weight and
 * its label in the link colour, with an optional icon before it. Only the label range reacts to
 * taps.
 */
@Composable
fun BankOfferCtaSection(
    paymentViewModel: PaymentViewModel2,
    model: PreferredPaymentModel?
) {
    // All three values are nullable. A null model or notification yields an empty annotated
    // string, and only the icon slot and spacer logic remain.
    val title = model?.notification?.notificationTitle
    val subTitle = model?.notification?.notificationSubTitle
    val label = model?.notification?.notificationLabel
    // Segments are appended in the order title, subtitle, label. A trailing space after each of
    // the first two separates the words, for example "Flat 10% " + "on cards " + "Know more".
    val ctaText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colorResource(R.color.blue_magenta),
                fontFamily = FontFamily(Font(R.font.inter_bold))
            )
        ) {
            // The elvis branch runs only when title is null, because append inside let returns
            // Unit. Appending an empty string there adds nothing.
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
            subTitle?.let {
                append(subTitle + " ")
            } ?: append("")
        }

        // The label text serves as both the annotation tag and its value. The click handler looks
        // the annotation up with that same label as the tag, so the two must stay equal. A blank
        // label is neither annotated nor appended.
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
                // Closes the annotation so that only the label's characters carry the tag.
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
        // The icon is drawn only when notificationIcon is non-null. The 4dp spacer after it is
        // always drawn.
        model?.notification?.notificationIcon?.let {
            AsyncImage(
                model = it,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // onClick receives the character offset that was tapped. With title "A" and subtitle "B",
        // the text is "A B Go": offsets 0–3 hold "A B " and the label occupies offsets 4–5. A tap
        // at offset 4 finds the annotation, and a tap at offset 1 finds none and is ignored.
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
                        // The view-model handler runs first, and then bankOfferCtaClicked is set
                        // to true. Both happen only when the tapped offset lies inside the label
                        // annotation.
                        paymentViewModel.onBankOfferCtaClicked()
                        paymentViewModel.bankOfferCtaClicked.value = true
                    }
                }
            }
        )
    }
}

/**
 * Thin wrapper that fixes the size at 24dp and the selected and unselected colours. The caller
 * owns the interactionSource, so it can share press state with a surrounding clickable.
 */
@Composable
fun CustomRadioButton(
    onClick: () -> Unit, selected: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true
) {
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

/**
 * Full-width banner text. The gradient is applied before the padding, so it also fills the 12dp
 * side and 4dp vertical padding around the text.
 */
@Composable
fun EnsurityMessage(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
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

/**
 * Emits its children straight into the caller's layout without a container of its own: a top gap,
 * an optional subtitle, the remove-offline-payment confirmation dialog and then the option list
 * from SetMorePaymentOptions.
 */
@Composable
fun GetMorePaymentOptions(paymentViewModel: PaymentViewModel2, paymentFragment: PaymentFragment, morePaymentData: List<MorePaymentOptionsModel>,
    subTitle: String?) {
    // The 24dp gap is emitted before the null check, so it is present even when subTitle is null.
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
    // The dialog is tied to showRemoveOfflinePaymentDialog. Dismiss writes false to that holder.
    // Confirm only calls removeOfflinePayment, and this lambda does not reset the holder itself.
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
    // paymentFragment is not used here other than being forwarded to SetMorePaymentOptions.
    SetMorePaymentOptions(paymentViewModel, morePaymentData, paymentFragment)
}

/**
 * Lays out the preferred-payment block in this order: bank-offer dialog host, a 24dp gap, a
 * centred header, an optional offer CTA line and then the payment options. onVpaTrailIconClick is
 * forwarded unchanged to SetPaymentOptions.
 */
@Composable
fun renderPreferredPaymentSection(
    paymentViewModel: PaymentViewModel2,
    preferredPaymentData: PreferredPaymentModel,
    headerTitle: String? = "",
    onVpaTrailIconClick: (vpa: String) -> Unit
) {
    // Composed first, so the bank-offer dialog host exists whenever this section is in
    // composition, whatever the notification holds.
    initBankOfferDialog(paymentViewModel, preferredPaymentData)
    Spacer(modifier = Modifier.height(24.dp))
    // The default header is an empty string, which still goes through commonText. Only a null
    // headerTitle skips it.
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
    // The 10dp spacer sits inside the let. Without a notification, only the trailing 10dp gap
    // separates the header from the options, and with one there are 10dp above and below the CTA
    // line.
    preferredPaymentData.notification?.let {
        Spacer(modifier = Modifier.height(10.dp))
        BankOfferCtaSection(paymentViewModel, preferredPaymentData)
    }
    Spacer(modifier = Modifier.height(10.dp))
    SetPaymentOptions(
        paymentViewModel,
        preferredPaymentData,
        onVpaTrailIconClick
    )
}

/**
 * Maps the notification's popup fields onto BankOfferCard: popupTitle to title, popupSubTitle to
 * subtitle, popupCondition to description and popupIcon to imageUrl. When notification is null,
 * every field is null and the card shows only its header band and button.
 */
@Composable
fun initBankOfferDialog(
    paymentViewModel: PaymentViewModel2,
    preferredPaymentData: PreferredPaymentModel
) {
    // pageLoadingState is given to the dialog wrapper here, and the card's button writes false to
    // that same holder.
    ComposeUtils.CustomDialog(paymentViewModel.pageLoadingState, usePlatformDefaultWidth = false) {
        BankOfferCard(
            paymentViewModel = paymentViewModel,
            title = preferredPaymentData?.notification?.popupTitle,
            subtitle = preferredPaymentData?.notification?.popupSubTitle,
            description = preferredPaymentData?.notification?.popupCondition,
            imageUrl = preferredPaymentData?.notification?.popupIcon
        )
    }
}

/**
 * Outlined action card with a gradient border. Taps on the whole card and taps on the CTA text
 * both call the same onClick, and neither shows a ripple.
 */
@Composable
fun morePaymentActionCard(
    title: String? = "",
    subTitle: String? = "",
    iconUrl: String? = "",
    ctaText: String? = "",
    onClick: () -> Unit = {}
) {
    // Gradient from periwinkle to pink_flamingo, used only for the 1dp border.
    val brush = Brush.linearGradient(listOf(colorResource(R.color.periwinkle), colorResource(R.color.pink_flamingo)))
    val interactionSource = remember { MutableInteractionSource() }
    // Not applied to the card; the gradient border modifier is drawn instead.
    val borderStroke = BorderStroke(1.dp, colorResource(R.color.txt_purple))
    // toggleable is given a constant value of true. Each tap requests false, but the lambda
    // ignores the new value and just calls onClick, so the card behaves as a plain click target.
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
            // A null iconUrl drops the image, but the 9dp spacer after it is still drawn.
            iconUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
            Spacer(modifier = Modifier.width(9.dp))
            // The text column takes 80% of the width left after the icon and spacer. The CTA text
            // then fills the remaining width and is right-aligned within it.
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
            // The CTA text carries its own clickable that shares the card's interactionSource and
            // calls the same onClick.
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

//more payment cards
@Composable
fun MorePaymentCardsItems(
    isRecommended: Boolean? = null,
    title: String? = "",
    subtitle: String? = "",
    warningText: String? = "",
    @DrawableRes iconRes: Int? = R.drawable.i_button_payment,
    onClick: () -> Unit = {},
    iconSize: Dp? = 24.dp,
    imageUrl: String? = "",
    isEnabled: Boolean? = null,
    contentPadding: PaddingValues =
        PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        )
) {
    // Shared by the surface's click and the trailing icon's click, so both use one press state.
    val interactionSource = remember { MutableInteractionSource() }
    // Click without ripple, only active while the payment mode is enabled
    val noRippleClick =
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = isEnabled == true
        ) {
            onClick()
        }
    // Only an explicit true counts as enabled. With the default null, the card is drawn at 0.46
    // alpha and its click is disabled, so callers must pass true for an active option.
    val paymentModeAlpha = if (isEnabled == true) 1f else 0.46f
    // The white background comes before alpha in the chain, so it is drawn at full opacity and a
    // disabled card fades toward white. The grey_purple rounded surface and its content sit inside
    // the alpha layer.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .background(Color(0xFFFFFFFF))
            .alpha(paymentModeAlpha)
            .then(noRippleClick),
        shape = RoundedCornerShape(12.dp),
        color = colorResource(R.color.grey_purple),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only null skips the image. The default empty string still reaches AsyncImage, and
            // the 12dp spacer is always drawn.
            imageUrl?.let {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFFFFFFF))
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column all the width left after the image and trailing icon,
            // so the icon keeps its fixed size.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A non-filling weight lets a short title take only the width it needs, so the
                    // warning follows right after it. The warning's filling weight then takes
                    // whatever is left.
                    title?.let {
                        ComposeUtils.styledText(
                            text = title,
                            modifier = Modifier.weight(1f, false),
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.blue_magenta),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            letterSpacing = 0.1.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(5.dp))
                    // The warning appears when isRecommended is null or false, and only an
                    // explicit true hides it.
                    if (isRecommended != true) {
                        warningText?.let {
                            ComposeUtils.styledText(
                                text = warningText,
                                modifier = Modifier.weight(1f),
                                textAlign = TextAlign.Start,
                                color = colorResource(R.color.focus_red),
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Normal,
                                letterSpacing = 0.1.sp,
                                lineHeight = 16.sp
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(1.dp))
                subtitle?.let {
                    ComposeUtils.styledText(
                        text = subtitle,
                        textAlign = TextAlign.Start,
                        color = colorResource(R.color.grey_hint),
                        fontSize = 10.sp
                    )
                }
            }
            // Both values are nullable, and either one being null removes the trailing icon. The
            // icon reuses noRippleClick, so tapping it calls onClick only when the card is
            // enabled.
            if (iconSize != null && iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(iconSize)
                        .then(noRippleClick)
                )
            }
        }
    }
}

/**
 * stickyHeader needs the experimental foundation opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OfflinePaymentBottomSheet(paymentViewModel: PaymentViewModel2) {
    // The options are fetched on every recomposition and may be null. Each section below checks
    // for null on its own.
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
            // Pinned at the top of the list while the reasons scroll beneath it.
            stickyHeader {
                draw(morePaymentOptions, this)
            }
            // One lazy item per offline reason, drawn with its index. A null model or null reason
            // list adds no items.
            morePaymentOptions?.offlineReasons?.let { reasons ->
                items(reasons.size) { index ->
                    draw(reasons, paymentViewModel, this, index)
                }
            }
            // A single item placed after all the reasons, inside the scrolling area.
            item {
                draw(morePaymentOptions, paymentViewModel, this)
            }
        }
        // Outside the LazyColumn, so the banner and confirm bar never scroll away.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The bottomSticky text, when present, sits directly above the confirm bar.
            morePaymentOptions?.bottomSticky?.let {
                EnsurityMessage(it)
            }
            // Without the confirm text no confirm button is drawn, so the offline payment cannot be
            // confirmed from this sheet.
            morePaymentOptions?.confirm?.let {
                OfflinePaymentConfirmCTA(it) {
                    paymentViewModel.confirmOfflinePayment()
                }
            }
        }
    }
}

/**
 * Full-width confirm bar. Unlike the other clickables in this file, it keeps the default press
 * indication. The colour is set before the padding, so it fills the 28dp top and 20dp bottom
 * padding as well.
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
 * The card holds no selection state of its own. The caller must change isSelected in response to
 * onClick, and that value drives the border, the background colour and the radio button together.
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
    // The clip comes before the border and the toggle, so both the outline and the touch area
    // follow the 12dp rounded shape.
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
            // The text takes 0.92 of the remaining weight, and the 24dp radio button sits at the
            // end.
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

/**
 * One UPI app tile. The caller decides whether it is highlighted through isSelected. The tile's
 * tap behaviour depends on whether it is the "other" entry, whether its package matches an
 * installed app, and whether the shared selected index is still -1.
 */
@Composable
fun UpiIcon(
    iconUrl: String = "",
    label: String = "",
    selectedValue: String = "",
    packageName: String = "",
    selectedIndex: Int = -1,
    paymentViewModel: PaymentViewModel2,
    onClick: () -> Unit = {},
    onOtherClick: () -> Unit = {},
    isSelected: Boolean = false
) {
    // Runs during every composition of this tile. While isSelected is true, it rewrites the shared
    // selected UPI value and package with this tile's values.
    applyUpiSelection(
        paymentViewModel = paymentViewModel,
        isSelected = isSelected,
        selectedValue = selectedValue,
        packageName = packageName
    )

    val imageSize = 27.dp
    // One third of the 27dp badge, converted to whole pixels. At a density of 2.75 that is 9dp ×
    // 2.75 = 24.75, which rounds to 25px, and the badge is shifted by that much right and up.
    val paddingPx = with(LocalDensity.current) { (imageSize / 3).roundToPx() }
    // Reads and writes to index go through the holder returned by selectedUpiIndex(). Every tile
    // given the same view model therefore shares one index, and clearPaymentState resets it to -1.
    var index by remember { paymentViewModel.selectedUpiIndex() }
    val selectedBorder = Modifier
        .border(
            width = 1.dp,
            color = colorResource(id = R.color.button_color_2),
            shape = RoundedCornerShape(10.dp)
        )
    val unselectedBorder = Modifier
        .border(
            width = 0.dp,
            color = colorResource(id = R.color.white),
            shape = RoundedCornerShape(10.dp)
        )

    // Shown for apps that are not installed: tapping tells the user to install the app
    var modifier1 = Modifier
        .graphicsLayer { alpha = 0.5f }
        .clickableWithIndex {
            "Please install $label app and register with your bank to proceed".showToast(
                paymentViewModel.activity().baseContext,
                isCustom = true
            )
            // Called after the toast, so the caller can still react to a tap on an app that is not
            // installed.
            onOtherClick()
        }

    var modifier = Modifier
        .graphicsLayer { alpha = 1f }
        .clickableWithIndex {
            // Becomes true only for the "other" entry, so choosing any real app hides that
            // section.
            paymentViewModel.otherUpiVisibility().targetState =
                selectedValue.equals("other", ignoreCase = true)
            // Set the selected index
            index = selectedIndex
            // Invoke the click callback
            onClick()
            // The view model is told last, after the shared index has been updated and the
            // caller's onClick has run.
            paymentViewModel.onUpiAppSelected(selectedValue.toString())
        }

    // The "other" tile always keeps the active modifier. If no index has been recorded yet, it
    // claims the shared index during composition and shows the other-UPI section, so it becomes
    // the default choice.
    if (selectedValue.equals("other", ignoreCase = true)) {
        if (index == -1) {
            index = selectedIndex
            paymentViewModel.otherUpiVisibility().targetState =
                selectedValue.equals("other", ignoreCase = true)
        }
    } else {
        // For real apps, the tile starts with the greyed modifier and switches to the active one
        // only when some installed entry's value equals packageName, ignoring case. For example,
        // with installed values com.a and com.b, package COM.B is active while com.c stays greyed
        // and shows the toast on tap. An empty installed list leaves every non-"other" tile
        // greyed.
        if (paymentViewModel.installedUpiApps().isNotEmpty()) {
            paymentViewModel.installedUpiApps().forEachIndexed { _, value ->
                if (value.value.equals(packageName, ignoreCase = true)) {
                    if (index == -1) {
                        // The first matching tile to compose while the index is -1 claims it,
                        // before any tap.
                        index = selectedIndex
                    }
                    modifier1 = modifier
                }
            }
        }
        // The chosen modifier is applied to the whole tile, icon and label together, as both its
        // tap target and its opacity.
        modifier = modifier1
    }

    // Top-end alignment anchors the tick badge to the tile's corner.
    Box(
        modifier = Modifier.padding(end = 0.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        Box(
            modifier = modifier.padding(top = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The highlight border follows the isSelected parameter, not the shared index.
                Box(
                    modifier = if (isSelected) selectedBorder else unselectedBorder,
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = iconUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White),
                        contentScale = ContentScale.Fit
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                if (label != null) {
                    Text(
                        text = label,
                        fontSize = 10.sp,
                        color = colorResource(id = R.color.color_6A6A6A)
                    )
                }
            }
        }
        // Check Icon at top-end
        if (isSelected) {
            // Drawn only for the selected tile. The offset moves the 27dp badge 9dp right and 9dp
            // up, so it overhangs the tile's top-end corner.
            IconButton(
                onClick = {},
                modifier = Modifier
                    .offset {
                        IntOffset(
                            paddingPx,
                            -paddingPx
                        )
                    } // Adjust offset to fit within the bounds
                    .size(imageSize)
                    .align(Alignment.TopEnd)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_tick_green),
                    contentDescription = "Check Icon",
                    tint = Color.Unspecified // Remove any color filter
                )
            }
        }
    }
}

/**
 * Resets every UPI holder that UpiIcon reads: the other-UPI section is hidden and the index
 * returns to -1. On the next composition, the "other" tile or the first installed app can claim
 * the index again. Input, verification, error, pay-enabled and verify-response state are cleared
 * as well. It is a plain function, so it can be called from callbacks.
 */
fun clearPaymentState(paymentViewModel: PaymentViewModel2) {
    // Clear UI state
    paymentViewModel.otherUpiVisibility().targetState = false
    paymentViewModel.selectedUpiIndex().value = -1
    paymentViewModel.upiIdInput().value = ""
    paymentViewModel.upiIdVerified().value = false
    paymentViewModel.upiIdError().value = ""
    paymentViewModel.upiPayEnabled().value = false
    paymentViewModel.upiVerifyResponse().value = null
}

/**
 * Writes the tile's value and package into the view model, but only for the selected tile, so
 * unselected tiles never overwrite the selection.
 */
fun applyUpiSelection(
    paymentViewModel: PaymentViewModel2,
    isSelected: Boolean,
    selectedValue: String?,
    packageName: String?
) {
    if (!isSelected) {
        return
    }

    selectedValue?.let { paymentViewModel.selectedUpiValue().value = it }
    // Each argument is checked for null on its own, so a null package still lets the value be
    // written, and the reverse also holds.
    packageName?.let { paymentViewModel.setSelectedUpiPackage(it) }
}
