/*
 * Compose UI for the gift card part of a payment page, plus the small styled texts, header, button
 * and loader it is built from. RedeemCardPage reads a GiftCard widget and shows one of two things:
 * a single default "add a gift card" row, or the applied cards with an optional add-another row
 * below them. Removing a card takes two steps. The row's CTA stores the card's mapping id in local
 * state and sets the file-level progressLoaderState to true. The dialog's Remove CTA then sends
 * that id to removeGiftCard and sets the state back to false. Every add tap goes through
 * redeemGiftCardAction. RedeemGiftCardContent is the redeem sheet: its fields read and write
 * PaymentViewModel2 state, and its resend and redeem taps call the view model only after its
 * validity checks pass.
 */
package com.symelix.android.mvvm.cart.payment.ui

import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.CardNumberTransformation
import com.symelix.android.Utils.compose.CustomDialog
import com.symelix.android.Utils.compose.CustomTextField
import com.symelix.android.Utils.compose.DisableWholeComponent
import com.symelix.android.Utils.compose.NetworkImage
import com.symelix.android.Utils.compose.continuLightFontFamily
import com.symelix.android.mvvm.cart.payment.model.WidgetUiModel
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData
import com.symelix.android.mvvm.cart.payment.uimodals.DefaultGiftCardModal
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2

/**
 * Shared by every caller in the process. RedeemCardPage replaces it with its own remembered state
 * on each composition and hands it to CustomDialog. The card's remove callback sets it to true,
 * and the dialog's Remove CTA sets it to false.
 */
internal var progressLoaderState: MutableState<Boolean> = mutableStateOf(false)

@Composable
fun AddAnotherGiftCard(modal: PaymentApiData.Widget.GiftCard.AppliedCardModal? = null, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .size(54.dp)
            .padding(start = 20.dp, end = 20.dp)
            .background(
                colorResource(R.color.grey_purple),
                RoundedCornerShape(12.dp)
            )
    ) {
        Text(
            text = modal?.subtitle ?: "Add Another Gift Card",
            fontSize = 12.sp,
            fontFamily = continuLightFontFamily,
            fontWeight = FontWeight.Normal,
            color = colorResource(R.color.color_4F3267),
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 20.dp)
        )

        Column {
            // A new MutableInteractionSource is built on every composition, and the null
            // indication means a tap shows no ripple.
            Image(
                painter = painterResource(R.drawable.ic_gifting_plus),
                contentDescription = "",
                modifier = Modifier
                    .size(52.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = {
                            onClick()
                        }
                    )
            )

            Spacer(modifier = Modifier.width(2.dp))
        }

        Spacer(modifier = Modifier.width(5.dp))
    }
}

@SuppressLint("SuspiciousIndentation")
@Composable
fun AddAGiftCard(modal: DefaultGiftCardModal?, onClick: () -> Unit) {
    DisableWholeComponent(
        modal?.isApplicable,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
        ) {
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.color_ebebff), RoundedCornerShape(12.dp))
                    .padding(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null modifier is passed on purpose, so CurvedImageWithWhiteBg uses its own
                // 36dp white rounded-corner look.
                CurvedImageWithWhiteBg(modal?.iconDefault ?: "", null)

                Spacer(modifier = Modifier.width(12.dp))

                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    TitleText(modal?.title ?: "Have a gift card?")

                    DescriptionText(modal?.subtitle ?: "Avail additional discount with gift cards")
                }

                Spacer(modifier = Modifier.width(12.dp))

                // With captionCase false the action text is shown exactly as the server sends it,
                // not uppercased.
                CtaPurpleText(
                    text = modal?.action ?: "Add",
                    captionCase = false,
                    click = {
                        onClick()
                    }
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
fun GiftCardsList(
    addedGiftCardsList: List<PaymentApiData.Widget.GiftCard.AppliedCardModal>,
    isAddGiftCardState: Boolean? = false,
    remove: (String?, String) -> Unit,
    add: () -> Unit,
) {
    addedGiftCardsList.forEachIndexed { _, item ->
        if (!item.action.isNullOrEmpty() && item.action.equals("Remove", ignoreCase = true)) {
            DisableWholeComponent(isAddGiftCardState) {
                AddedGiftCardItem(Modifier, item, onCtaClick = { mappingId, cardNumber ->
                    remove(mappingId, cardNumber)
                })
            }
        }
    }
}

@Composable
fun AddedGiftCardItem(
    modifier: Modifier = Modifier,
    modal: PaymentApiData.Widget.GiftCard.AppliedCardModal? = null,
    onCtaClick: (String?, String) -> Unit,
) {
    Column {
        PaymentAddedItemComponent(
            modal?.icon,
            modal?.formatted_amount,
            modal?.subtitle,
            modal?.mapping_id,
            modifier,
            modal?.action,
            onClick = {
                onCtaClick(it, modal?.amount ?: "")
            }
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}

/** An applied benefit: its title and code, and the description, in the added-item card with its CTA. */
@Composable
fun AppliedBenefitCard(
    title: String?,
    code: String?,
    description: String?,
    icon: String?,
    modifier: Modifier = Modifier,
    ctaText: String? = "Remove",
    onClick: () -> Unit,
) = PaymentAddedItemComponent(
    icon, listOfNotNull(title, code).joinToString("  "), description, null, modifier, ctaText
) { onClick() }

@Composable
fun PaymentAddedItemComponent(
    icon: String?,
    title: String?,
    subtitle: String?,
    mappingId: String?,
    modifier: Modifier = Modifier,
    ctaText: String? = "Remove",
    onClick: (String?) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // Start and end colors of the horizontal gradient used for the 1dp border around the row.
        val c = listOf(
            colorResource(R.color.periwinkle),
            colorResource(R.color.violet_link_color)
        )

        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 48.dp)
                    .border(
                        1.dp,
                        Brush.horizontalGradient(c),
                        RoundedCornerShape(12.dp)
                    )
                    .padding(start = 13.dp, end = 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Passing a non-null modifier replaces the helper's default modifier. The icon is
                // therefore 24dp, with no white background and no rounded corners.
                CurvedImageWithWhiteBg(
                    icon ?: "",
                    Modifier
                        .size(24.dp)
                )

                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {

                    TitleText(
                        title ?: "",
                        modifier = Modifier
                            .padding(top = 11.dp)
                    )

                    DescriptionText(
                        subtitle ?: "",
                        modifier = Modifier
                            .padding(top = 12.dp),
                    )
                }

                Spacer(modifier = Modifier.width(2.dp))

                CtaPurpleText(
                    text = ctaText ?: "Remove",
                    captionCase = false,
                    click = {
                        onClick(mappingId)
                    }
                )

                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
fun RedeemCardPage(
    title: String?,
    progressLoader: MutableState<Boolean>,
    widget: WidgetUiModel?,
    viewModel: PaymentViewModel2?,
    removeGiftCard: (String) -> Unit
) {
    (widget?.widgetObject as? PaymentApiData.Widget.GiftCard)?.let { giftCard ->
        var applied by remember { mutableStateOf<String?>(null) }
        // The remembered state survives recomposition, but the file-level var is reassigned to it
        // on every composition. When more than one page is composed, the last page to compose owns
        // the shared flag.
        progressLoaderState = remember { mutableStateOf(false) }

        CircularLoaderOnView(progressLoader) {
            Spacer(modifier = Modifier.height(24.dp))

            TitleText(
                title ?: "Gift Cards",
                color = colorResource(id = R.color.grey_hint),
                modifier = Modifier
                    .padding(start = 20.dp, bottom = 10.dp)
            )

            val appliedCards = giftCard.appliedCards
            // Any applied card, even one that GiftCardsList later filters out, selects the list
            // branch; a null or empty list selects the default card row.
            if (!appliedCards.isNullOrEmpty()) {
                // The dialog holds a single Remove CTA. If no card row has stored an id yet, it
                // sends an empty string. It then clears the flag. The stored id stays in place
                // until another row's CTA replaces it.
                CustomDialog(progressLoaderState, usePlatformDefaultWidth = false) {
                    CtaPurpleText(
                        text = "Remove",
                        click = {
                            removeGiftCard(applied ?: "")
                            progressLoaderState.value = false
                        }
                    )
                }

                // The default card's isApplicable is passed as the enable flag for every listed card.
                GiftCardsList(
                    appliedCards,
                    giftCard.defaultGiftCard?.isApplicable,
                    remove = { mappingId, _ ->
                        applied = mappingId
                        progressLoaderState.value = true
                    },
                    add = {
                        redeemGiftCardAction(viewModel, widget, giftCard, title)
                    }
                )

                // Counts one fewer card once more than one is applied. Examples: 3 applied gives
                // 2, 1 gives 1, and null gives 0. With giftCardMaxCount 3 and 3 applied, 3 > 2 holds, so
                // the add row is still shown.
                val size = giftCard.appliedCards?.size
                val addedCount = if (size != null) {
                    if (size > 1) size - 1 else size
                } else {
                    0
                }
                // A null giftCardMaxCount counts as 0, which never exceeds addedCount, so the add row is
                // hidden.
                if ((giftCard.giftCardMaxCount ?: 0) > addedCount) {
                    // The add-another row is enabled or disabled by the default card's
                    // isApplicable value, the same flag GiftCardsList uses for the applied rows.
                    DisableWholeComponent(
                        giftCard.defaultGiftCard?.isApplicable,
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp)
                    ) {
                        AddAnotherGiftCard(
                            modal = appliedCards.lastOrNull(),
                            onClick = {
                                redeemGiftCardAction(viewModel, widget, giftCard, title)
                            },
                        )
                    }
                }
            } else {
                // Built from defaultGiftCard's fields one by one. A null defaultGiftCard gives a
                // model with all fields null, so AddAGiftCard shows its fallback texts.
                AddAGiftCard(
                    DefaultGiftCardModal(
                        giftCard.defaultGiftCard?.icon,
                        giftCard.defaultGiftCard?.title,
                        giftCard.defaultGiftCard?.subtitle,
                        giftCard.defaultGiftCard?.action,
                        giftCard.defaultGiftCard?.isApplicable,
                    ),
                    onClick = {
                        redeemGiftCardAction(viewModel, widget, giftCard, title)
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RedeemGiftCardContent(
    card: PaymentApiData.Widget.GiftCard?,
    paymentViewModel: PaymentViewModel2,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val isKeyboardOpen = rememberImeState()
    val scrollState = rememberScrollState()

    // Keyed on the keyboard-open value, so it runs again each time that value changes. It scrolls
    // to the bottom only when the value becomes true, which keeps the lower fields and the Redeem
    // button in view.
    LaunchedEffect(isKeyboardOpen.value) {
        if (isKeyboardOpen.value)
            scrollState.scrollTo(scrollState.maxValue)
    }

    // IntrinsicSize.Max sets the column's height from its content's measurement, and
    // verticalScroll lets that content scroll inside it.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.white))
            .height(IntrinsicSize.Max)
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read once here and reused by the image and the labels below, while the title and the
        // field labels read card.giftCardPopUp again.
        val popup = card?.giftCardPopUp

        BottomSheetGreyHeader {}

        Spacer(modifier = Modifier.height(20.dp))

        NetworkImage(
            popup?.iconDefault ?: "",
            Modifier.size(25.dp)
        )

        Spacer(modifier = Modifier.height(4.dp))

        TitleText(
            text = card?.giftCardPopUp?.title ?: "Redeem a Gift Card",
            size = 16.sp,
        )

        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 10.dp, end = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))

            CustomTextField(
                Modifier
                    .fillMaxWidth(),
                paymentViewModel.giftCardNumberError,
                labelText = card?.giftCardPopUp?.fields?.cardNumber?.title ?: "Enter gift card number",
                labelFontSize = 12.sp,
                labelFontWeight = FontWeight.Bold,
                keyboardOption = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next
                ),
                value = paymentViewModel.giftCardNumber,
                visualTransformation = CardNumberTransformation("-"),
                hintText = "XXXX-XXXX-XXXX-XXXX",
                onFocusStatus = {
                    if (!paymentViewModel.giftCardNumberError.value.isNullOrEmpty() && paymentViewModel.isCardNumberValid())
                        paymentViewModel.giftCardNumberError.value = null
                },
                maxLen = 16
            )

            Spacer(modifier = Modifier.height(18.dp))

            CustomTextField(
                Modifier
                    .fillMaxWidth(),
                paymentViewModel.giftCardPinError,
                onDoneAction = {
                    keyboardController?.hide()
                },
                labelText = card?.giftCardPopUp?.fields?.pin?.title ?: "Enter Pin",
                labelFontSize = 12.sp,
                labelFontWeight = FontWeight.Bold,
                keyboardOption = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Characters,
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                value = paymentViewModel.giftCardPin,
                visualTransformation = PasswordVisualTransformation(),
                hintText = "XXXXXX",
                onFocusStatus = {
                    if (!paymentViewModel.giftCardPinError.value.isNullOrEmpty() && paymentViewModel.isPinValid())
                        paymentViewModel.giftCardPinError.value = null
                },
                maxLen = 6
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Calls resendGiftCardPin only when isCardNumberValid passes; an invalid number makes
            // the tap do nothing in this code.
            CtaPurpleText(
                text = popup?.labels?.resendPin ?: "Resend PIN",
                size = 10.sp,
                click = {
                    if (paymentViewModel.isCardNumberValid())
                        paymentViewModel.resendGiftCardPin(paymentViewModel.giftCardNumber.value)
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        SubmitButtonWithBlueBG(
            text = popup?.labels?.redeem ?: "Redeem",
            click = {
                if (paymentViewModel.isGiftCardFormValid())
                    paymentViewModel.redeemGiftCard(paymentViewModel.giftCardNumber.value, paymentViewModel.giftCardPin.value)
            }
        )
    }
}

@Composable
fun CurvedImageWithWhiteBg(
    url: String,
    modifier: Modifier?
) {
    NetworkImage(
        url,
        modifier ?: Modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .size(36.dp)
    )
}

@Composable
fun TitleText(
    text: String = "",
    size: TextUnit = 12.sp,
    color: Color = colorResource(R.color.color_4F3267),
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        maxLines = 2,
        fontFamily = continuLightFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = size
    )
}

@Composable
fun BottomSheetGreyHeader(
    sheetContent: @Composable (RowScope.() -> Unit)
) {
    Column(
        modifier =
        Modifier
            .background(
                color = colorResource(
                    id = R.color.grey_purple
                )
            )
            .clip(
                RoundedCornerShape(
                    topStart = 24.dp,
                    topEnd = 24.dp
                )
            )
            .fillMaxWidth()
            .height(68.dp)
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier =
            Modifier
                .background(
                    color =
                    colorResource(
                        id = R.color.white
                    )
                )
                .width(39.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 2.dp,
                        topEnd = 2.dp
                    )
                )
                .height(4.dp)
                .align(alignment = Alignment.CenterHorizontally)
        )

        Row(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(
                    start = 20.dp,
                    bottom = 12.dp
                ),
            verticalAlignment = Alignment.Bottom
        ) {
            sheetContent()
        }
    }
}

@Composable
fun CtaPurpleText(
    text: String = "",
    size: TextUnit = 12.sp,
    captionCase: Boolean = true,
    color: Color = colorResource(R.color.color_DE57E5),
    click: () -> Unit
) {
    Text(
        text = if (captionCase) text.uppercase() else text,
        fontFamily = continuLightFontFamily,
        color = color,
        fontWeight = FontWeight.SemiBold,
        fontSize = size,
        textAlign = TextAlign.Center,
        modifier = Modifier.clickable(
            interactionSource = MutableInteractionSource(),
            indication = null,
            onClick = {
                click()
            }
        ),
    )
}

@Composable
fun DescriptionText(
    text: String = "",
    size: TextUnit = 10.sp,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(id = R.color.grey_hint),
        fontWeight = FontWeight.Normal,
        lineHeight = 13.sp,
        fontFamily = continuLightFontFamily,
        fontSize = size,
    )
}

@Composable
fun SubmitButtonWithBlueBG(
    text: String = "",
    size: TextUnit = 14.sp,
    click: () -> Unit
) {
    Button(
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.blue_magenta)),
        modifier = Modifier
            .fillMaxWidth()
            .height(68.dp)
            .background(
                color = colorResource(
                    id = R.color.blue_magenta
                )
            ),
        onClick = {
            click()
        }
    )
    {
        Text(
            text = text.uppercase(),
            color = colorResource(id = R.color.white),
            fontFamily = continuLightFontFamily,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
            fontSize = size,
            modifier = Modifier
                .clickable { click() }
        )
    }
}

@Composable
fun CircularLoaderOnView(
    isLoading: MutableState<Boolean>?,
    content: @Composable (ColumnScope.() -> Unit)
) {
    Box {
        if (isLoading != null && isLoading.value)
            CircularProgressIndicator(modifier = Modifier.align(alignment = Alignment.Center))

        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {
            content()
        }
    }
}

/** The add or redeem tap on a gift card widget: opens the gift card step for it. */
private fun redeemGiftCardAction(
    viewModel: PaymentViewModel2?,
    widget: WidgetUiModel?,
    giftCard: PaymentApiData.Widget.GiftCard,
    title: String?
) {
    // AddCardModalClickAction takes the card wrapped in Ref.ObjectRef, so the giftCard is placed
    // in a fresh ref here.
    val card = Ref.ObjectRef<PaymentApiData.Widget.GiftCard>().apply { element = giftCard }
    // The call returns a function, and the trailing () invokes it at once. A null title is passed
    // as an empty string.
    AddCardModalClickAction(viewModel, widget, card, title ?: "")()
}
