/*
 * Builds the payment screen's option cards in Jetpack Compose. SetPaymentOptions and
 * SetMorePaymentOptions walk lists of option models and choose a card composable for each non-null
 * entry. PreferredPaymentCards draws one selectable card, and for SDK-driven UPI options it adds a
 * row of UPI app icons and UpiExpandableView beneath the card. PaymentViewModel2 holds the shared
 * state: its paymentMethod decides which card counts as selected, and its visibilityState both
 * drives the expandable section and squares the touching corners of the card and that section.
 * Taps on a card go back into the view model only when they change the current choice.
 */
package com.symelix.android.mvvm.cart.payment.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import kotlin.jvm.internal.Ref
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R
import com.symelix.android.Utils.compose.AppText
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData.Widget.PreferredPayments.PaymentUpis
import com.symelix.android.mvvm.cart.payment.viewmodel.PaymentViewModel2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import com.symelix.android.mvvm.cart.payment.model.InstalledUpiAppParams
import com.symelix.android.mvvm.cart.payment.model.MorePaymentOptionsModel
import com.symelix.android.mvvm.cart.payment.model.PreferredPaymentModel
import com.symelix.android.mvvm.util.showMessageDialogWithDefaults
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.upisdk.util.PayUUpiUtil
import kotlinx.coroutines.launch

// Preferred payment card; for SDK based UPI payments it also shows the UPI apps and the expandable UPI section.
@Composable
fun PreferredPaymentCards(
    isSelected: Boolean,
    title: String = "",
    subtitle: String = "",
    imageUrl: String = "",
    showCta: Boolean = true,
    onClick: () -> Unit = {},
    isEnabled: Boolean,
    horizontalPadding: Dp = 16.dp,
    paymentType: String = "",
    paymentViewModel: PaymentViewModel2,
    upiTitle: String = "",
    upiSubtitle: String = "",
    upisList: List<PaymentUpis?>? = null,
    tag: String = "",
    extraList: ArrayList<org.json.JSONObject>? = null,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onUpiSelected: ((String) -> Unit)? = null,
    sdkType: String = ""

) {

    // The view model's visibility state object is kept by remember from the first composition and
    // written back on each recomposition, so the field keeps the same object that
    // UpiExpandableView animates from.
    val visibilityState = remember { paymentViewModel.visibilityState }

    paymentViewModel.visibilityState = visibilityState

    // One interaction source is shared by the card's toggleable modifier and the radio button, so
    // both report presses through the same source.
    val interactionSource = remember { MutableInteractionSource() }

    // Border of a selected card
    val selectedBorder = BorderStroke(1.dp, colorResource(R.color.txt_purple))

    // The expanded layout needs both checks. sdkType is compared ignoring case, but the
    // paymentType check with contains is case-sensitive. For example, sdkType "SDK" with
    // paymentType "upi" takes this branch, while paymentType "UPI" falls to the plain card below.
    if (sdkType.equals("sdk", ignoreCase = true) && paymentType.contains("upi")){
        // Bottom corners are squared while the UPI section below is open
        val bottomRadius = if (paymentViewModel.visibilityState.currentState && paymentType.equals("upi", ignoreCase = true)) 0.dp else 12.dp
        // Stacks the card and the optional UpiExpandableView, so the section sits directly under
        // the card it belongs to.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The border and the card shape use the same corner radii, so the outline follows the
            // background when the bottom corners switch between 12 dp and 0 dp.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp)
                    .background(Color.White)
                    .alpha(if (isEnabled) 1f else 0.46f)
                    .border(
                        if (isSelected) selectedBorder else BorderStroke(0.dp, Color.Transparent),
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp,
                            bottomEnd = bottomRadius,
                            bottomStart = bottomRadius
                        )
                    )
                    .toggleable(
                        value = isSelected,
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = isEnabled,
                        onValueChange = { onClick() }
                    ),
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomEnd = bottomRadius,
                    bottomStart = bottomRadius
                ),
                backgroundColor = colorResource(if (isSelected) R.color.txt_purple_lighter else R.color.purple_grey),
                elevation = 0.dp
            ) {
                // Holds the header row first and, for a selected UPI card, the app icon row below
                // it.
                Column {
                    // The start padding is fixed at 8 dp and the end padding comes from
                    // horizontalPadding, so callers can widen the space before the radio button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 8.dp,
                                top = 8.dp,
                                end = horizontalPadding,
                                bottom = 8.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if (imageUrl != null) {
                            // Coil loads the icon asynchronously into a 36 dp square with rounded
                            // corners and a white background behind it.
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(36.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(Color.White)
                            )
                        }

                        Spacer(modifier = Modifier.width(12.dp))
                        // weight(1f) lets the text column take the space left over, which keeps
                        // the radio button at the end of the row however long the text is.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .wrapContentHeight()
                                .padding(end = 16.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            if (title != null) {
                                AppText(
                                    text = title,
                                    textAlign = TextAlign.Start,
                                    fontSize = 12.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontColor = colorResource(R.color.blue_magenta),
                                    letterSpacing = 0.1.sp
                                )
                            }
                            Spacer(modifier = Modifier.height(1.dp))

                            // A selected UPI card shows the tag instead of the subtitle
                            val description = if (isSelected && paymentType.equals("upi", ignoreCase = true)) tag else subtitle
                            if (description != null) {
                                AppText(
                                    text = description,
                                    textAlign = TextAlign.Start,
                                    fontSize = 10.sp,
                                    fontColor = colorResource(R.color.grey_hint)
                                )
                            }

                        }
                        // With showCta false the radio button is hidden, but the whole card stays
                        // toggleable through the modifier above.
                        if (showCta){
                            // The radio button calls the same onClick as the card, so tapping
                            // either one has the same effect.
                            CustomRadioButton(
                                { onClick() },
                                isSelected,
                                interactionSource,
                                isEnabled
                            )
                        }

                    }
                    // The app row needs paymentType to equal "upi" ignoring case, which is
                    // stricter than the contains check at the branch above. For example,
                    // "upi_intent" with sdkType "sdk" gets the expanded layout but no app row.
                    if (isSelected && paymentType.equals("upi", ignoreCase = true)) {
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 12.dp,
                                    top = 10.dp,
                                    end = 0.dp,
                                    bottom = 10.dp
                                )
                        ) {
                            // SpaceBetween spreads the app icons across the row, which is inset by
                            // 24 dp at the end.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        start = 4.dp,
                                        top = 8.dp,
                                        end = 24.dp,
                                        bottom = 24.dp
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // A null list leaves the row empty. Each entry's null fields reach
                                // UpiIcon as empty strings through orEmpty.
                                if (upisList != null) {
                                    // The entry whose position equals
                                    // paymentViewModel.selectedUpiIndex().value gets true as the last
                                    // argument. If no position matches, every entry gets false.
                                    // For example, with a value of 1, only the second app gets
                                    // true.
                                    upisList.forEachIndexed { index, _ ->
                                        UpiIcon(
                                            upisList[index]?.icon.orEmpty(),
                                            upisList[index]?.name.orEmpty(),
                                            upisList[index]?.upiKey.orEmpty(),
                                            upisList[index]?.packageName.orEmpty(),
                                            index,
                                            paymentViewModel,
                                            onPrimaryClick,
                                            onSecondaryClick,
                                            index == paymentViewModel.selectedUpiIndex().value
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The expandable UPI section is added only for a selected card whose type equals "upi"
            // and whose caller supplied onUpiSelected. Both flags are passed as true, so the
            // section is drawn at full opacity with the selected border.
            if (isSelected && paymentType.equals("upi", ignoreCase = true) && onUpiSelected != null){
                UpiExpandableView(
                    true,
                    true,
                    selectedBorder,
                    upiTitle,
                    upiSubtitle,
                    paymentViewModel,
                    onUpiSelected
                )
            }

        }
    }
    else{
        // Non-SDK or non-UPI options get a single card with all four corners at 12 dp. It has no
        // app row and no expandable section.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp)
                .background(Color.White)
                .alpha(if (isEnabled) 1f else 0.46f)
                .border(
                    if (!isSelected) BorderStroke(0.dp, Color.Transparent) else selectedBorder,
                    RoundedCornerShape(12.dp)
                )
                .toggleable(
                    value = isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = isEnabled,
                    onValueChange = { onClick() }
                ),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = colorResource(if (isSelected) R.color.txt_purple_lighter else R.color.purple_grey),
            elevation = 0.dp
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = horizontalPadding,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (imageUrl != null) {
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(Color.White)
                    )
                }

                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .wrapContentHeight()
                        .padding(end = 16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (title != null) {
                        AppText(
                            text = title,
                            textAlign = TextAlign.Start,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontColor = colorResource(R.color.blue_magenta),
                            letterSpacing = 0.1.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(1.dp))
                    if (subtitle != null) {
                        AppText(
                            text = subtitle,
                            textAlign = TextAlign.Start,
                            fontSize = 10.sp,
                            fontColor = colorResource(R.color.grey_hint)
                        )
                    }
                }
                if (showCta) {
                    CustomRadioButton(
                        { onClick() },
                        isSelected,
                        interactionSource,
                        isEnabled
                    )
                }

            }
        }

    }

}

/**
 * Chooses a card for each non-null entry, testing conditions in a fixed order. An applicable entry
 * whose action contains "Remove" gets an action card. Otherwise, "offlinecod" is tested before
 * "offline" because "offlinecod" also contains "offline". For example, paymentType "offlinecod"
 * gets a preferred card, while "offline_pay" gets the arrow card. Any other applicable entry, and
 * every entry that is not applicable, opens its info dialog when tapped.
 */
@Composable
fun SetMorePaymentOptions(
    paymentViewModel: PaymentViewModel2,
    morePaymentData: List<MorePaymentOptionsModel?>,
    paymentFragment: PaymentFragment,
) {
    // The context is read here, during composition, because the click lambdas below run later,
    // outside composition, and use it to show dialogs.
    var context = LocalContext.current

    // Null entries draw nothing, but they still count toward the size used by the spacer check at
    // the end of the loop.
    morePaymentData.forEachIndexed { index, model ->
        if (model != null) {
            if (model.isApplicable == true) {
                // The action text is matched ignoring case. Tapping the card only sets
                // maxInstallments to true and does not change the selected method.
                if (model.action?.contains("Remove", true) == true) {
                    morePaymentActionCard(
                        model.title,
                        model.selected_subtitle,
                        model.appliedIcon,
                        model.action,
                        onClick = {
                            paymentViewModel.maxInstallments.value = true
                        }
                    )
                }
                else if (model.paymentType?.contains("offlinecod", true) == true) {
                    // paymentType and sdkType are left at their empty defaults, so
                    // PreferredPaymentCards draws its plain card for cash options. The card is
                    // selected when the entry's paymentType equals paymentMethod.
                    PreferredPaymentCards(
                        isSelected = model.paymentType == paymentViewModel.paymentMethod,
                        title = model.title.orEmpty(),
                        subtitle = model.subTitle.orEmpty(),
                        imageUrl = model.icon.orEmpty(),
                        onClick = {
                            if (model.paymentType == null || !model.paymentType.equals(paymentViewModel.paymentMethod)) {
                                // This guard runs only when the type is null or differs from the
                                // current method, so tapping the card that is already selected
                                // does nothing. The card fields are updated before the selection
                                // callback.
                                paymentViewModel.updateCardFields(index, model.paymentType, model.paymentMethods, model.title)
                                paymentViewModel.onPaymentOptionSelected(model.paymentType, model.paymentMethods, model.isApplicable, model.title)
                            }
                        },
                        isEnabled = model.isApplicable == true,
                        paymentViewModel = paymentViewModel,
                    )
                } else if (model.paymentType?.contains("offline", true) == true) {
                    // This call sits in the composable body, not in a click handler, so it runs
                    // again on every recomposition that reaches this entry.
                    paymentViewModel.setMorePaymentOptions(model)
                    // The fourth argument is null here and the arrow drawable is passed. The other
                    // branches leave that drawable at its default.
                    MorePaymentCardsItems(
                        model.isApplicable,
                        model.title,
                        model.subTitle,
                        null,
                        R.drawable.arror_payment,
                        onClick = {
                            paymentViewModel.cartCoroutineScope()?.launch {
                                // The launch is skipped when cartCoroutineScope() returns null.
                                // onPaymentOptionSelected below runs right away either way and
                                // does not wait for the launched work.
                                selectOfflinePayment(paymentViewModel)
                            }
                            paymentViewModel.onPaymentOptionSelected(model.paymentType, model.paymentMethods, model.isApplicable, model.title)
                        },
                        imageUrl = model.icon,
                        isEnabled = model.isEnabled,
                        contentPadding = PaddingValues(start = 8.dp, top = 2.dp, end = 5.dp, bottom = 2.dp),
                    )
                } else {
                    // An applicable option that matches none of the branches above only shows its
                    // info message and records the tap. It does not change the selected method.
                    MorePaymentCardsItems(
                        model.isApplicable,
                        model.title,
                        model.subTitle,
                        onClick = {
                            model.info?.let {
                                // The dialog can be dismissed and has an OK button. No dialog is
                                // shown when info is null, but the tracking call below still runs.
                                it.showMessageDialogWithDefaults(
                                    context,
                                    cancelable = true,
                                    showOkButton = true
                                )
                            }
                            paymentViewModel.trackUnavailablePayment(model.paymentType,model.info)
                        },
                        imageUrl = model.icon,
                        isEnabled = model.isEnabled,
                    )
                }
            } else {
                // An option that is not applicable passes availableText as the fourth argument.
                // Tapping it shows info when present and records the tap.
                MorePaymentCardsItems(
                    model.isApplicable,
                    model.title,
                    model.subTitle,
                    model.availableText,
                    onClick = {
                        model.info?.let {
                            it.showMessageDialogWithDefaults(
                                context,
                                cancelable = true,
                                showOkButton = true
                            )
                        }
                        paymentViewModel.trackUnavailablePayment(model.paymentType,model.info)
                    },
                    imageUrl = model.icon,
                    isEnabled = model.isEnabled,
                )
            }

            // Gap between cards, not after the last one
            if (index != morePaymentData.size - 1) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Refreshes the installed UPI apps in the view model, then draws a PreferredPaymentCards for each
 * non-null preferred option, with a 10 dp gap between cards. Every card receives
 * onVpaTrailIconClick, so a selected SDK UPI card can show its expandable section.
 */
@Composable
fun SetPaymentOptions(
    paymentViewModel: PaymentViewModel2,
    model: PreferredPaymentModel?,
    onVpaTrailIconClick: (String) -> Unit
) {
    val context = LocalContext.current
    // The installed-app query runs on every composition of this function, not once.
    val fullUpiAppsList = PayUUpiUtil.getInstalledUpiAppsList(context)
    // When no apps are found, the view model is not updated and keeps whatever list it held
    // before.
    if (fullUpiAppsList.isNotEmpty()) {
        // TypeToken carries the full generic list type at runtime, which Gson needs to build
        // InstalledUpiAppParams elements instead of untyped maps.
        val fullUpiAppsListType = object : TypeToken<ArrayList<InstalledUpiAppParams?>?>() {}.type
        // The SDK result is turned into text with toString() and parsed back by Gson, so its
        // string form must be JSON that matches the InstalledUpiAppParams fields.
        val fullUpiList: ArrayList<InstalledUpiAppParams> =
            Gson().fromJson(fullUpiAppsList.toString(), fullUpiAppsListType)
        paymentViewModel.setInstalledUpiApps(fullUpiList)
    }

    model?.paymentOptionsList?.forEachIndexed { index, paymentOption ->
        if (paymentOption != null) {
            // This is an exact, case-sensitive match on "upi", and it runs during composition.
            // Each matching option overwrites the payment mode, so the last match in the list
            // wins.
            if (paymentOption.paymentType.equals("upi")) paymentViewModel.updatePaymentMode(
                paymentOption.paymentMode
            )

            // sdkType comes from paymentMode. For example, an option with paymentMode "sdk" and
            // paymentType "upi" gets the icon row and the expandable section once it is selected.
            PreferredPaymentCards(
                isSelected = paymentOption.paymentType == paymentViewModel.paymentMethod,
                title = paymentOption.title.orEmpty(),
                subtitle = paymentOption.subTitle.orEmpty(),
                imageUrl = paymentOption.icon.orEmpty(),
                onClick = {
                    if (paymentOption.paymentType == null || !paymentOption.paymentType.equals(paymentViewModel.paymentMethod)) {
                        // The previous payment state is cleared before the new choice is stored,
                        // and only when the choice actually changes.
                        clearPaymentState(paymentViewModel)
                        paymentViewModel.updateCardFields(index, paymentOption.paymentType, paymentOption.paymentMethod, paymentOption.title)
                        paymentViewModel.onPaymentOptionSelected(paymentOption.paymentType, paymentOption.paymentMethod, paymentOption.isApplicable, paymentOption.title)
                    }
                },
                isEnabled = paymentOption.isApplicable == true,
                paymentType = paymentOption.paymentType.orEmpty(),
                paymentViewModel = paymentViewModel,
                upiTitle = paymentOption.upiText.orEmpty(),
                upiSubtitle = paymentOption.upiError.orEmpty(),
                upisList = paymentOption.upiApps,
                tag = paymentOption.expandedSubtitle.orEmpty(),
                onUpiSelected = onVpaTrailIconClick,
                sdkType = paymentOption.paymentMode.orEmpty(),
            )

            // The size includes null entries, so the gap logic matches SetMorePaymentOptions.
            if (index != model.paymentOptionsList.size - 1) {
                Spacer(modifier = Modifier.height(10.dp))
            }
        }
    }
}

/**
 * Shows the UPI section under a selected UPI card. The section's visibility comes only from the
 * view model's visibilityState and is not toggled here. selected sets the opacity, and
 * isVisibleTag decides whether the given border is drawn.
 */
@Composable
fun UpiExpandableView(
    selected: Boolean,
    isVisibleTag: Boolean,
    border: BorderStroke,
    title: String?,
    iconUrl: String?,
    paymentViewModel: PaymentViewModel2,
    onTrailIconClick: (String) -> Unit
) {
    // The focus requester is remembered so the content keeps the same instance across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // With a 1 ms tween the expand and fade are effectively instant, and the fade starts at 0.3
    // alpha instead of 0. remember creates each transition only once.
    val enterTransition = remember {
        expandVertically(tween(1), expandFrom = Alignment.Top) + fadeIn(tween(1), initialAlpha = 0.3f)
    }
    val exitTransition = remember {
        shrinkVertically(tween(1), shrinkTowards = Alignment.Top) + fadeOut(tween(1))
    }

    // Passing the shared transition state lets code elsewhere show or hide the section by changing
    // its target. currentState reports whether the section is visible at the moment.
    AnimatedVisibility(
        visibleState = paymentViewModel.visibilityState,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // The top corners become 0 dp while the section is visible, matching the 0 dp bottom
        // corners of the card above, which read the same state. The content's Ref.BooleanRef is
        // remembered, so it keeps its value across recompositions, but changing it does not
        // trigger a recomposition.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp)
                .background(Color.Companion.White)
                // Unselected options are dimmed
                .alpha(if (selected) 1f else 0.46f)
                .border(
                    if (isVisibleTag == false) BorderStroke(
                        0.dp,
                        Color.Companion.Transparent
                    ) else border,
                    RoundedCornerShape(
                        topStart = (if (paymentViewModel.visibilityState.currentState) 0 else 12).dp,
                        topEnd = (if (paymentViewModel.visibilityState.currentState) 0 else 12).dp,
                        bottomEnd = 12.dp,
                        bottomStart = 12.dp
                    )
                )
                .drawWithContent { drawContent() },
            shape = RoundedCornerShape(
                topStart = (if (paymentViewModel.visibilityState.currentState) 0 else 12).dp,
                topEnd = (if (paymentViewModel.visibilityState.currentState) 0 else 12).dp,
                bottomEnd = 12.dp,
                bottomStart = 12.dp
            ),
        ) {
            // String templates turn a null title or icon URL into the literal text "null", so the
            // content always receives a non-null string.
            UpiExpandableContent(
                focusRequester,
                "${title}",
                paymentViewModel,
                remember { Ref.BooleanRef() },
                "${iconUrl}",
                onTrailIconClick
            )()
        }
    }
}
