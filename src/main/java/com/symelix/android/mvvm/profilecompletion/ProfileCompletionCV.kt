/*
 * Renders outlined Compose text fields for first name, last name, pincode, a free-text "occasion",
 * a phone number with a country-code button, and email, each bound to a caller-supplied
 * CountryFlagState. Every keystroke goes through the field's own filter before it reaches
 * state.updateText. Rejected input never reaches the state, so the field keeps showing its
 * previous text. Rendering reads back from the same holder: text, shake offset, disabled and
 * icon-hidden flags, and which error to show. An error line appears under a field only when the
 * holder's show-errors check passes and its field-specific message is non-null. getColorResources
 * supplies the shared color scheme to every field except first name, which builds its own colors
 * inline.
 */
package com.symelix.android.mvvm.profilecompletion

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.AppOutlinedTextField
import com.symelix.android.Utils.compose.ErrorText
import com.symelix.android.Utils.compose.appFontFamily

import java.util.Locale

/**
 * Letters-and-spaces field that capitalises the first character. It reports errors through
 * state.showErrors() and state.firstNameError(). Unlike the other fields, it passes no disabled
 * colors and no enabled flag, so it never shows a disabled look. The keyboard's Done action calls
 * onImeAction.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOutlinedFieldFirstName(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // The pattern allows only ASCII letters and spaces. Because of the `*`, an empty string also
    // matches, so clearing the field is accepted.
    val firstNamePattern = remember { mutableStateOf(Regex("^[a-zA-Z ]*$")) }
    // Tracks focus locally only to shrink the floating label. It is not written back into the
    // state holder.
    val isFocused = remember { mutableStateOf(false) }
    // The Column stacks the text field above an optional error line. The caller's modifier applies
    // to the whole group.
    Column(modifier = modifier) {
        // Each keystroke first hides any visible error, even if the new text is then rejected by
        // the pattern. Typing therefore dismisses a stale error straight away.
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                state.setErrorVisible(false)
                if (it.isEmpty() && firstNamePattern.value.matches(it)) {
                    // The empty case must be handled on its own: the next branch calls
                    // substring(0, 1), which throws on an empty string. Uppercasing "" just yields
                    // "", so this branch only lets the field be cleared.
                    state.updateText(it.uppercase(Locale.ROOT))
                } else if (firstNamePattern.value.matches(it)) {
                    // Only the first character is uppercased and the rest is kept as typed, e.g.
                    // "john smith" becomes "John smith". Input such as "jo3" fails the pattern,
                    // matches neither branch and is dropped.
                    state.updateText(it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus changes recompose the label so its size can switch between the resting
                    // and floating forms.
                    isFocused.value = it.isFocused
                }
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .heightIn(min = 48.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // The label floats whenever the field has focus or holds text. Otherwise
                        // it returns to fontSize, which defaults to Unspecified and so inherits
                        // the surrounding text size.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            isError = state.showErrors(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onImeAction.invoke() }),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = colorResource(id = R.color.grape),
                unfocusedBorderColor = colorResource(id = R.color.mid_gray),
                errorBorderColor = colorResource(id = R.color.focus_red),
                backgroundColor = colorResource(id = R.color.white),
                textColor = colorResource(id = R.color.grape),
                focusedLabelColor = colorResource(id = R.color.grape),
                unfocusedLabelColor = colorResource(id = R.color.mid_gray),
                errorLabelColor = colorResource(id = R.color.focus_red)
            ),
            focusedBorderThickness = 1.dp
        )
        // Error visibility is decided by the state holder, for example after a submit attempt. The
        // onValueChange above resets it on each edit.
        if (state.showErrors()) {
            // A null message means no error line is drawn even when showErrors() is true, so the
            // field border can be red with no text under it.
            val errorText = state.firstNameError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Same letter-only, first-letter-capitalised behaviour as the first-name field, plus a length cap
 * (maxLength, default 1000). Errors come from state.lastNameError(), and colors come from
 * getColorResources using the holder's disabled flag.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOutlinedFieldLastName(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = 1000
) {
    // The same letters-and-spaces pattern as first name. The empty string matches, so deleting
    // everything is allowed.
    val lastNamePattern = remember { mutableStateOf(Regex("^[a-zA-Z ]*$")) }
    // Local focus flag that only drives the floating label size.
    val isFocused = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                state.setErrorVisible(false)
                if (it.length <= maxLength) {
                    // This length check runs first, so text longer than maxLength is discarded
                    // whole: with maxLength 5, typing a sixth letter into "Alice" leaves "Alice"
                    // unchanged.
                    if (it.isEmpty() && lastNamePattern.value.matches(it)) {
                        state.updateText(it.uppercase(Locale.ROOT))
                    } else if (lastNamePattern.value.matches(it)) {
                        // Capitalises only the first character. This branch cannot see an empty
                        // string because the branch above handles it, so substring(0, 1) is within
                        // range.
                        state.updateText(it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(1))
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus feeds the label-size switch below.
                    isFocused.value = it.isFocused
                }
                .heightIn(min = 48.dp)
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // Label shrinks to 9.sp once focused or filled, otherwise uses the
                        // caller's fontSize.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            isError = state.showErrors(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onImeAction.invoke() }),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = getColorResources(state.isDisabled.value)
        )
        // The error line appears only when the holder flags errors and lastNameError() returns a
        // message.
        if (state.showErrors()) {
            val errorText = state.lastNameError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Digits-only field capped at maxLength characters (default 6), with no case change. Errors come
 * from state.pincodeError(), and colors come from the shared disabled-aware scheme.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOutlinedFieldPincode(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = 6
) {
    // Matches only ASCII digits, and the empty string matches too. Letters, spaces and signs are
    // rejected at entry.
    val pincodePattern = remember { mutableStateOf(Regex("^[0-9]*$")) }
    // Local focus flag for the floating label.
    val isFocused = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                state.setErrorVisible(false)
                if (it.length <= maxLength && pincodePattern.value.matches(it)) {
                    // The text is stored only if both checks pass. For example, "12345a" fails the
                    // pattern and "1234567" exceeds the default cap of 6, so either leaves the
                    // previous value in place.
                    state.updateText(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus updates only recompose the label.
                    isFocused.value = it.isFocused
                }
                .heightIn(min = 48.dp)
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // The 9.sp floating label applies while focused or non-empty.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            isError = state.showErrors(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onImeAction.invoke() }),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = getColorResources(state.isDisabled.value)
        )
        // The error line is shown when the holder flags errors and pincodeError() is non-null.
        if (state.showErrors()) {
            val errorText = state.pincodeError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Free-text field whose every edit is stored as-is. It has an optional trailing icon button. The
 * field is disabled whenever state.isDisabled is true, and errors come from state.occasionError().
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOccasionTextFieldWithIcon(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    icon: Painter? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onIconClick: () -> Unit = {}
) {
    // Focus flag used only for label sizing.
    val isFocused = remember { mutableStateOf(false) }
    // The focus manager is captured here so the icon click can drop focus, and with it the
    // keyboard, before running onIconClick.
    val focusManager = LocalFocusManager.current
    // Column holding the field and its optional error line.
    Column(modifier = modifier) {
        // No input filter: each change hides the error and is written straight into the holder.
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                state.setErrorVisible(false)
                state.updateText(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus changes only affect the label size.
                    isFocused.value = it.isFocused
                }
                .heightIn(min = 48.dp)
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            enabled = !state.isDisabled.value,
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // Floating-label rule shared with the other fields: 9.sp when focused or
                        // filled.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            trailingIcon = when {
                // The trailing slot is filled only while isIconHidden is false. Passing null
                // removes the slot, so the field lays out with no icon space.
                !state.isIconHidden.value -> {
                    {
                        // Clearing focus runs before onIconClick, so whatever the callback opens
                        // does not compete with an open keyboard on this field.
                        IconButton(
                            onClick = {
                                focusManager.clearFocus()
                                onIconClick()
                            },
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(end = 6.dp, bottom = 2.dp)
                        ) {
                            // If no icon painter was given, the button is still present and
                            // clickable but draws nothing.
                            icon?.let {
                                Image(painter = it, contentDescription = null)
                            }
                        }
                    }
                }
                else -> null
            },
            isError = state.showErrors(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onImeAction.invoke() }),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = getColorResources(state.isDisabled.value)
        )
        // The error line depends on showErrors() and a non-null occasionError().
        if (state.showErrors()) {
            val errorText = state.occasionError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Phone-number field with a leading button that shows state.countryCode and an optional trailing
 * action icon. Input must be all digits and pass state.isValidPhoneNumber. Errors use the
 * phone-specific showPhoneErrors/phoneError pair. The field takes state.focusRequester so code
 * holding the state can move focus here.
 */
@SuppressLint("UnrememberedMutableState")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOutlinedTextFieldPhoneFlag(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    icon: Painter? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onFlagClick: () -> Unit = {},
    onImeActionTwo: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onIconClick: () -> Unit = {}
) {
    // Focus flag for the label. It also triggers onIconClick when the field gains focus.
    val isFocused = remember { mutableStateOf(false) }
    // Used by the flag button to clear focus before onFlagClick runs.
    val focusManager = LocalFocusManager.current
    // Digits-only pattern, remembered so the Regex is built once per composition rather than on
    // each recomposition.
    val numberPattern = remember { Regex("^[0-9]*$") }
    // Column with the field and an optional phone error line.
    Column(modifier = modifier) {
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                if (state.isValidPhoneNumber(it) && numberPattern.matches(it)) {
                    // Unlike the other fields, the error is cleared only for accepted input. A
                    // rejected keystroke such as a letter leaves any phone error on screen. The
                    // caller is notified before the holder's text changes.
                    onValueChange(it)
                    state.setErrorVisible(false)
                    // Both the holder's isValidPhoneNumber check and the digit pattern must pass.
                    // A value failing either is dropped and the field keeps its old text.
                    state.updateText(it)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Gaining focus calls onIconClick every time, whether by tap or by
                    // focusRequester. Losing focus only updates the flag.
                    isFocused.value = it.isFocused
                    if (isFocused.value) {
                        // Runs on each transition into focus, so a callback with side effects will
                        // repeat when the user leaves and returns.
                        onIconClick()
                    }
                }
                .focusRequester(state.focusRequester)
                .heightIn(min = 48.dp)
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            enabled = !state.isDisabled.value,
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // The label shrinks to 9.sp while focused or when the number is non-empty.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            leadingIcon = {
                IconButton(
                    onClick = {
                        focusManager.clearFocus()
                        onFlagClick()
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 17.dp),
                    enabled = !state.isDisabled.value
                ) {
                    // The leading button's content is the holder's countryCode text. Tapping it
                    // clears focus, then calls onFlagClick. The button is disabled together with
                    // the field.
                    Text(
                        text = state.countryCode,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        letterSpacing = letterSpacing
                    )
                }
            },
            trailingIcon = when {
                // The trailing button appears only when the icon is not hidden and a painter was
                // supplied. Otherwise the slot is removed.
                !state.isIconHidden.value && icon != null -> {
                    {
                        IconButton(
                            onClick = { onImeActionTwo() },
                            modifier = Modifier.padding(end = 2.dp),
                            enabled = !state.isDisabled.value
                        ) {
                            // The tap calls onImeActionTwo, not onIconClick. In this composable,
                            // onIconClick is tied to focus gain instead.
                            Image(painter = icon, contentDescription = null)
                        }
                    }
                }
                else -> null
            },
            isError = state.showPhoneErrors(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    onImeAction()
                }
            ),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = getColorResources(state.isDisabled.value)
        )
        // Phone errors use showPhoneErrors() and phoneError(), separate from the generic
        // showErrors() the name fields use.
        if (state.showPhoneErrors()) {
            // A null phoneError() leaves the red border with no message below.
            val errorText = state.phoneError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Email field with no input filter and a fixed email keyboard type. It has no keyboardOptions
 * parameter, so callers cannot change that. Errors use showEmailErrors()/emailError().
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyAccountOutlinedFieldEmail(
    modifier: Modifier = Modifier,
    state: CountryFlagState = remember { CountryFlagState() },
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    label: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Bold,
    textColor: Color = colorResource(id = R.color.text_color),
    letterSpacing: TextUnit = 0.15.sp,
    icon: Painter? = null,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    onValueChange: (String) -> Unit = {},
    onIconClick: () -> Unit = {}
) {
    // Focus flag used only for label sizing.
    val isFocused = remember { mutableStateOf(false) }
    // Column with the field and an optional email error line.
    Column(modifier = modifier) {
        // Each edit hides the error, stores the text, then notifies the caller. Here the holder is
        // updated before onValueChange, the reverse of the phone field's order.
        AppOutlinedTextField(
            value = state.text,
            onValueChange = {
                state.setErrorVisible(false)
                state.updateText(it)
                onValueChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // Focus changes drive only the label size here.
                    isFocused.value = it.isFocused
                }
                .heightIn(min = 48.dp)
                .offset(x = state.shakeOffset.value.dp, y = 0.dp)
                .bringIntoViewRequester(
                    state.bringIntoViewRequester
                ),
            enabled = !state.isDisabled.value,
            readOnly = readOnly,
            textStyle = TextStyle(
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontFamily = appFontFamily(),
                letterSpacing = letterSpacing
            ),
            label = {
                Text(
                    text = label,
                    fontSize = when {
                        // Floating-label size of 9.sp while focused or filled.
                        isFocused.value || state.text.isNotEmpty() -> {
                            9.sp
                        }
                        else -> fontSize
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontWeight = fontWeight,
                        fontFamily = appFontFamily(),
                        letterSpacing = letterSpacing
                    )
                )
            },
            trailingIcon = when {
                // The trailing icon needs both a painter and isIconHidden false. Tapping it calls
                // onIconClick with no focus change.
                !state.isIconHidden.value && icon != null -> {
                    {
                        IconButton(
                            onClick = { onIconClick() },
                            modifier = Modifier.padding(end = 2.dp),
                            enabled = !state.isDisabled.value
                        ) {
                            // Disabling the field through state.isDisabled also disables this icon
                            // button.
                            Image(painter = icon, contentDescription = null)
                        }
                    }
                }
                else -> null
            },
            isError = state.showEmailErrors(),
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(
                onDone = { onImeAction() }
            ),
            singleLine = singleLine,
            shape = RoundedCornerShape(
                12.dp
            ),
            colors = getColorResources(state.isDisabled.value)
        )
        // The email error is drawn only when showEmailErrors() is true and emailError() is
        // non-null.
        if (state.showEmailErrors()) {
            val errorText = state.emailError()
            if (errorText != null) {
                ErrorText(
                    errorText,
                    Modifier.padding(start = 14.dp)
                )
            }
        }
    }
}

/**
 * Builds the outlined-field color set shared by most fields here. Only the background depends on
 * isDisabled. Because it reads resources through colorResource, it must be called from
 * composition.
 */
@Composable
fun getColorResources(isDisabled: Boolean): TextFieldColors {
    // Disabled fields get the gray1 background and enabled fields get white. Border, label and
    // text colors stay the same either way.
    val backgroundColor = if (isDisabled) {
        colorResource(id = R.color.gray1)
    } else {
        colorResource(id = R.color.white)
    }
    // Error colors use focus_red for border and label. The disabled border and label fall back to
    // mid_gray, while disabled text keeps grape so the value stays as readable as when enabled.
    return TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = backgroundColor,
        focusedBorderColor = colorResource(id = R.color.grape),
        unfocusedBorderColor = colorResource(id = R.color.mid_gray),
        errorBorderColor = colorResource(id = R.color.focus_red),
        textColor = colorResource(id = R.color.grape),
        focusedLabelColor = colorResource(id = R.color.grape),
        unfocusedLabelColor = colorResource(id = R.color.mid_gray),
        errorLabelColor = colorResource(id = R.color.focus_red),
        disabledBorderColor = colorResource(id = R.color.mid_gray),
        disabledLabelColor = colorResource(id = R.color.mid_gray),
        disabledTextColor = colorResource(id = R.color.grape)
    )
}
