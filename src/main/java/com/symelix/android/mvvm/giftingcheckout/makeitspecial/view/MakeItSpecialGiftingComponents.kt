/*
 * Reusable Compose building blocks for a gift checkout screen: selectable chips and gift tiles, a
 * bordered image banner, a checkbox row, a locale search box with its result rows, note and
 * call-to-action strips, a phone field, a length-limited message box and a dismissible gradient
 * notice. None of them keeps its own selection state; callers pass `selected` or `checked` in and
 * get taps back through callbacks, so the caller must feed the new state back for anything to
 * change on screen. Text entered into the search box and the phone field lives in
 * `MakeItSpecialViewModel` (`messageField` and `getPhoneInputState()`), and the message box keeps
 * its text in the `PhoneInputState` it is given. Each component is independent, so they can be
 * placed in any order.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.symelix.android.R
import com.symelix.android.Utils.compose.PhoneEmailValidatedField
import com.symelix.android.Utils.compose.PhoneField
import com.symelix.android.Utils.compose.PhoneInputState
import com.symelix.android.Utils.compose.StyledText
import com.symelix.android.Utils.compose.getInterMedium
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.GiftWrapListModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.RelationShipModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.uimodel.XclusivePopupModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.viewmodel.MakeItSpecialViewModel
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateless chip for a horizontal category strip. `order` is the chip's position and `text` its
 * label, and both are handed back on tap so the caller can mark which chip is selected and
 * recompose with the new `selected` value.
 */
@Composable
fun HorizontalScrollableList(
    text: String,
    order: Int,
    selected: Boolean = false,
    onCategoryChange: (String, Int) -> Unit
) {
    // Only the first chip (order 0) gets a 20dp leading gap, which insets the start of the strip.
    // Later chips rely on the parent for any spacing between them.
    if (order == 0) {
        Spacer(modifier = Modifier.width(20.dp))
    }

    // Remembered so the same interaction source survives recomposition. It is passed to toggleable
    // with a null indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // toggleable ignores the new boolean it is given and always reports (text, order), so tapping
    // an already selected chip fires the callback again. The border is drawn before the clip with
    // the same 12dp shape, so the outline follows the rounded corners.
    Card(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .toggleable(
                value = selected,
                interactionSource = interactionSource,
                indication = null,
                onValueChange = {
                    onCategoryChange.invoke(text, order)
                }
            )
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.txt_purple),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
    ) {
        // The colours swap on `selected`: a selected chip has a purple fill with white text, and
        // an unselected one has a white fill with magenta text. The background is set before the
        // padding, so the fill also covers the 10dp padding.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(if (selected) colorResource(id = R.color.txt_purple) else colorResource(id = R.color.white))
                .padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 10.dp),
            color = if (selected) colorResource(id = R.color.white) else colorResource(id = R.color.blue_magenta),
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = FontFamily(
                Font(
                    R.font.inter_semibold
                )
            ),
            letterSpacing = 0.15.sp
        )
    }
}

/**
 * Shows one remote image as a fixed 200dp-high banner. Padding is applied before clip and border,
 * so the rounded corners and outline sit 20dp in from each side rather than at the screen edge.
 */
@Composable
fun ImageSlider(
    url: String?,
) {
    // ContentScale.Fit keeps the whole image visible inside the padded band, leaving empty space
    // when its aspect ratio differs from the band's.
    AsyncImage(
        model = url,
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(start = 20.dp, end = 20.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.pastel_brilliant_white),
                shape = RoundedCornerShape(12.dp)
            ),
        contentDescription = null, contentScale = ContentScale.Fit
    )
}

/**
 * Bold 16sp heading that spans the full width of its parent.
 */
@Composable
fun TextBox(text: String) {
    StyledText(
        text = text,
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(id = R.color.blue_magenta),
        letterSpacing = 0.15.sp
    )
}

/**
 * Stateless checkbox row: `checked` only picks which drawable is shown, and a tap just calls
 * `onClick`, so the caller must flip `checked` for the box to change.
 */
@Composable
fun SimpleCheckboxComponent(
    text: String,
    checked: Boolean,
    onClick: () -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    // The painter is chosen again on each recomposition, so the box follows the caller's `checked`
    // value directly.
    val customImage = if (checked) {
        painterResource(id = R.drawable.checked_box)
    } else {
        painterResource(id = R.drawable.unchecked_box)
    }

    // The click is attached to the whole row, so both the box and the label are tap targets. The
    // indication is null, so there is no ripple.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(start = 22.dp, end = 20.dp)
            .clickable(interactionSource = interactionSource, indication = null) {
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {

        Image(
            painter = customImage,
            contentDescription = null,
            modifier = Modifier
                .width(22.dp)
                .height(22.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(
            modifier = Modifier
                .width(10.dp)
        )

        StyledText(
            text = text,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .background(Color.Unspecified),
            textAlign = TextAlign.Start,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.blue_magenta),
            letterSpacing = 0.15.sp
        )
    }
}

/**
 * Country search box. Its text is stored in `viewModel.messageField` rather than locally, and each
 * keystroke filters `locales` and passes the filtered list plus the raw query to `onValueChange`.
 */
@Composable
fun SearchBar(
    locales: ArrayList<LocaleItemModel?>?,
    onValueChange: (ArrayList<LocaleItemModel?>?, String) -> Unit,
    viewModel: MakeItSpecialViewModel
) {
    val textFieldValue = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // The value is read back from the view model, so the field shows whatever `messageField`
    // holds, including text set elsewhere in the view model.
    OutlinedTextField(
        value = viewModel.messageField.text,
        onValueChange = {
            viewModel.messageField.setText(it)
            val filteredLocales = locales
                ?.filterIndexed { _, locale ->
                    locale?.countryName?.contains(it, ignoreCase = true) == true ||
                        locale?.onboardingDialCode?.contains(it, ignoreCase = true) == true
                }
            onValueChange(
                filteredLocales as ArrayList<LocaleItemModel?>?, it
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 20.dp, end = 20.dp)
            .heightIn(min = 48.dp),
        textStyle = TextStyle(
            fontSize = 12.sp,
            fontFamily = getInterMedium(),
            fontWeight = FontWeight.Normal,
            lineHeight = 16.sp,
            letterSpacing = 1.sp
        ),
        placeholder = {
            Text(text = "Search")
        },
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        shape = RoundedCornerShape(12.dp),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = colorResource(id = R.color.grape),
            backgroundColor = colorResource(
                id = R.color.purple_grey
            ),
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent,
            placeholderColor = colorResource(
                id = R.color.grey_hint
            )
        )
    )
}

/**
 * One row of the country picker: flag, country name and dial code. The whole row is clickable and
 * passes `locale` back unchanged, so a null locale still produces a tap callback, on an empty row.
 */
@Composable
fun CountryLeaf(
    locale: LocaleItemModel?,
    onLocaleItemSelected: (LocaleItemModel?) -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 25.dp, top = 21.dp, end = 20.dp, bottom = 25.dp)
            .clickable(onClick = { onLocaleItemSelected.invoke(locale) }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // All content depends on a non-null locale; otherwise the row only has its padding.
        locale?.let {
            // The flag loads asynchronously at a fixed 22dp. When `flagIcon` is null the image is
            // skipped but the 13dp spacer stays, so the name still starts slightly inset.
            locale.flagIcon?.let {
                AsyncImage(
                    model = it,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp)
                )
            }
            Spacer(
                modifier = Modifier.width(13.dp)
            )
            // Inside a Row, fillMaxWidth(0.7f) takes 70% of the width left after the flag and
            // spacer. The dial code then fills the rest, aligned to the end.
            locale.countryName?.let {
                StyledText(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .wrapContentHeight(),
                    textAlign = TextAlign.Start,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                    lineHeight = 16.sp
                )
            }
            // The dial code is end-aligned in whatever width remains, which places it at the right
            // edge of the row.
            locale.onboardingDialCode?.let {
                StyledText(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textAlign = TextAlign.End,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorResource(id = R.color.blue_magenta),
                    letterSpacing = 0.1.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }

}

/**
 * Full-width strip with small 8sp text on a tinted background. The background is applied before
 * the padding, so the tint covers the 25dp and 9dp insets as well as the text.
 */
@Composable
fun EnsurityMessage(
    text: String,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center
    ) {
        StyledText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.pastel_sea_cap))
                .padding(start = 25.dp, top = 9.dp, end = 25.dp, bottom = 9.dp),
            fontSize = 8.sp,
            fontWeight = FontWeight.SemiBold,
            color = colorResource(id = R.color.blue_magenta),
            letterSpacing = 0.15.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Full-width payment button. The tap handler is on the outer row, so the entire bar is clickable.
 */
@Composable
fun PaymentCTA(
    cta: String,
    onClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = { onClick.invoke() }),
        horizontalArrangement = Arrangement.Center
    ) {
        // The 23dp top and bottom padding sits inside the magenta background, which produces the
        // tall solid bar.
        StyledText(
            text = cta,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.blue_magenta))
                .padding(top = 23.dp, bottom = 23.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.white),
            letterSpacing = 0.15.sp,
            lineHeight = 22.sp
        )
    }
}

/**
 * Phone input that renders only when both `model` and its `phonePlaceholder` are non-null;
 * otherwise it emits nothing. The text and the invalid flag live in the `PhoneInputState` from
 * `makeItSpecialViewModel`, so the same state is read on each call.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun PhoneNumberField(
    model: RelationShipModel?,
    makeItSpecialViewModel: MakeItSpecialViewModel,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    onFocus: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // The placeholder doubles as the render guard, so a missing hint hides the whole field. The
    // local named `context` is the software keyboard controller, not an Android Context.
    model?.phonePlaceholder?.let { hint ->
        val context = LocalSoftwareKeyboardController.current
        PhoneField(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            phoneState = makeItSpecialViewModel.getPhoneInputState(),
            onDismiss = { onDismiss.invoke() },
            placeholder = hint,
            fontSize = 12.sp,
            icon = painterResource(id = R.drawable.tooltip_gifting),
            showIcon = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            clickableIcon = {
                scope.launch {
                    // The keyboard controller can be null when no keyboard is available, hence the
                    // safe call. The keyboard is hidden before the sheet.
                    context?.hide()
                    // `hide()` on ModalBottomSheetState is a suspend function, which is why the
                    // icon action runs inside `scope.launch`.
                    bottomSheetState.hide()
                }
            },
            onFocus = {
                onFocus.invoke()
            },
            onValueChange = { text ->
                makeItSpecialViewModel.getPhoneInputState().setInvalid(false)
                makeItSpecialViewModel.getPhoneInputState().setText(text)
                makeItSpecialViewModel.onPhoneNumberChanged()
            }
        )
    }
}

/**
 * Multi-line message box. The text is kept in `phoneState`, which defaults to a remembered
 * `PhoneEmailValidatedField`. The text is capped at `maxLength` characters and `maxLines` lines,
 * and a counter in the bottom-right corner shows how many characters are left.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PersonalMessageCard(
    placeholder: String,
    onValueChange: (String) -> Unit = {},
    phoneState: PhoneInputState = remember { PhoneEmailValidatedField() },
    maxLength: Int,
    maxLines: Int,
) {

    // This requester is attached to the card itself, so a focus-triggered scroll tries to reveal
    // the whole card, not just the caret line.
    val bringIntoView = BringIntoViewRequester()
    // Scope tied to this composition, used to launch the suspend `bringIntoView` call from the
    // focus callback.
    val coroutineScope = rememberCoroutineScope()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                1.dp,
                colorResource(id = R.color.pastel_brilliant_white),
                shape = RoundedCornerShape(12.dp)
            )
            .clip(RoundedCornerShape(12.dp))
            .bringIntoViewRequester(bringIntoView)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 120.dp)
                .padding(
                    start = 14.dp,
                    top = 12.dp,
                    end = 12.dp,
                    bottom = 12.dp
                )
        ) {
            // The counter is recomputed from the current text on every recomposition. For example,
            // with maxLength 150 and 40 characters typed it shows 110. The empty-text branch gives
            // the same result as maxLength minus zero.
            var remainingText by remember { mutableStateOf(maxLength) }
            remainingText = if (phoneState.getText().isEmpty()) {
                maxLength
            } else {
                maxLength - phoneState.getText().length
            }
            BasicTextField(
                value = phoneState.getText(),
                onValueChange = { newText ->
                    if (newText.length <= maxLength && newText.lines().size <= maxLines) {
                        phoneState.setText(newText)
                    }
                },
                modifier = Modifier
                    .matchParentSize()
                    .onFocusEvent {
                        // Reacts only to gaining focus, and asks the scrolling parent to move the
                        // card into view above the keyboard.
                        if (it.isFocused) coroutineScope.launch {
                            bringIntoView.bringIntoView()  // scroll parent so this field is visible
                        }
                    },
                textStyle = TextStyle(
                    fontSize = 10.sp,
                    fontFamily = FontFamily(
                        Font(
                            R.font.inter_semibold
                        )
                    ),
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                    color = colorResource(id = R.color.gunmetal),
                    letterSpacing = 0.15.sp
                ),
                decorationBox = { innerTextField ->
                    if (phoneState.getText().isEmpty()) {
                        Text(
                            text = placeholder,
                            fontSize = 10.sp,
                            color = colorResource(id = R.color.grey_hint)
                        )
                    }
                    innerTextField()
                }
            )
            // The counter is pinned to the bottom-end of the padded Box, over the text area. Its
            // white background keeps the digits readable when typed text runs underneath.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.BottomEnd),
                horizontalArrangement = Arrangement.End
            ) {
                StyledText(
                    text = remainingText.toString(),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .background(colorResource(id = R.color.white)),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = colorResource(R.color.focus_red),
                    letterSpacing = 0.15.sp,
                    lineHeight = 16.sp
                )
            }
        }
    }
}

/**
 * Dismissible notice that shows the popup model's title and message on a soft three-colour
 * gradient, with a close button overlapping its top-right corner. Closing goes through
 * `makeItSpecialViewModel` only. The card itself has no visibility state, so the caller must stop
 * composing it once the view model reports it hidden.
 */
@Composable
fun GradientCard(
    xclusivePopupWidgetData: XclusivePopupModel,
    makeItSpecialViewModel: MakeItSpecialViewModel,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(12.dp))
    ) {
        // The 12dp top padding pushes the card down, leaving room for the close button in the
        // outer Box to overlap its top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 12.dp)
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(12.dp),
                    spotColor = colorResource(id = R.color.shadow_txt_purple)
                )
        ) {
            // The small side and bottom padding inside the shadowed box gives the 5dp shadow room
            // to show around the card.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 2.dp, end = 2.dp, bottom = 4.dp)
                    .clip(RoundedCornerShape(12.dp))
            ) {
                // `Brush.linearGradient` without offsets runs from the top-left to the
                // bottom-right of the column. At 75% alpha the card's surface shows through
                // slightly.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(id = R.color.pastel_lemon_chiffon_pie),
                                    colorResource(id = R.color.pastel_strawberry_frost),
                                    colorResource(id = R.color.pastel_icy_plains)
                                )
                            ),
                            shape = RoundedCornerShape(12.dp),
                            alpha = 0.75f
                        )
                ) {
                    // The title and the message are each drawn only when non-null; if both are
                    // null the gradient column is empty.
                    xclusivePopupWidgetData.widgetTitle?.let { title ->
                        StyledText(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 16.dp, top = 9.dp),
                            textAlign = TextAlign.Start,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.blue_magenta),
                            letterSpacing = 0.15.sp
                        )
                    }
                    xclusivePopupWidgetData.message?.let { body ->
                        StyledText(
                            text = body,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(
                                    start = 16.dp,
                                    top = 4.dp,
                                    end = 16.dp,
                                    bottom = 17.dp
                                ),
                            textAlign = TextAlign.Start,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.SemiBold,
                            color = colorResource(id = R.color.blue_magenta),
                            letterSpacing = 0.15.sp,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
        }
        // This row comes after the card in the same Box, so it draws on top. With no top padding
        // it sits at the Box's top edge, overlapping the card's pushed-down border.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.End
        ) {
            Card(
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(8.dp))
                    .clickable {
                        // Visibility is cleared first, then the dismissal is reported to the view
                        // model.
                        makeItSpecialViewModel.setXclusivePopupVisible(false)
                        makeItSpecialViewModel.onXclusivePopupDismissed()
                    }
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/**
 * Selectable gift-wrap tile: image, a check badge when selected, and a one-line name label at the
 * bottom. A tap reports (name, id) only when both are non-null; otherwise nothing is reported.
 */
@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun GiftImage(
    modifier: Modifier = Modifier,
    model: GiftWrapListModel?,
    selected: Boolean = false,
    onCategoryChange: (String, Int) -> Unit,
    context: Context = LocalContext.current
) {
    // Remembered so toggle handling keeps one interaction source across recompositions, with no
    // ripple because the indication is null.
    val interactionSource = remember { MutableInteractionSource() }

    // The model's id serves as the position handed back to `onCategoryChange`. A null model or id
    // means taps report nothing.
    val order = model?.id

    // These default to the unselected palette (magenta text on a light label, no border). A
    // selected tile switches to white text on purple with a purple border.
    var colorPrimary = colorResource(id = R.color.blue_magenta)
    var colorSecondary = colorResource(id = R.color.pastel_icy_plains)
    var borderColor = Color.Transparent
    if (selected) {
        colorPrimary = colorResource(id = R.color.white)
        colorSecondary = colorResource(id = R.color.txt_purple)
        borderColor = colorResource(id = R.color.txt_purple)
    }

    // The caller's modifier comes first in the chain, so its size or placement wraps the border,
    // toggle and clip added here.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(12.dp)
            )
            .toggleable(
                value = selected,
                interactionSource = interactionSource,
                indication = null,
                onValueChange = {
                    model?.name?.let { name ->
                        order?.let { onCategoryChange.invoke(name, it) }
                    }
                }
            )
            .clip(RoundedCornerShape(12.dp))
    ) {
        // The image is drawn only when `imgSrc` is non-null. Without it the tile's height comes
        // from the badge and the label alone.
        val imageUrl = model?.imgSrc
        if (imageUrl != null) {
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .size(Size.ORIGINAL)
                .apply {
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {}
                        override fun onCancel(request: ImageRequest) {}
                        override fun onError(request: ImageRequest, result: ErrorResult) {}
                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {}
                    })
                }
            rememberAsyncImagePainter(imageRequest.build())

            // FillWidth scales the image to the tile width and lets its height follow the aspect
            // ratio, which sets the tile's height.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
        }

        // The check badge sits 11dp in from the top-right corner and appears only while `selected`
        // is true.
        if (selected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 11.dp, end = 11.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                Image(
                    painter = painterResource(id = R.drawable.choose_giftwrap_checkbox),
                    contentDescription = null,
                    modifier = Modifier
                        .width(18.dp)
                        .height(18.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // The label is aligned to the bottom of the tile, over the image. It is limited to one
        // line with an ellipsis, so long names never change the tile's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
        ) {
            model?.name?.let {
                StyledText(
                    text = it,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .background(colorSecondary)
                        .padding(
                            start = 15.dp,
                            top = 5.5.dp,
                            end = 15.dp,
                            bottom = 5.5.dp
                        ),
                    textAlign = TextAlign.Center,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    color = colorPrimary,
                    letterSpacing = 0.15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
