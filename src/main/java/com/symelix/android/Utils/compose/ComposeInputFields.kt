/*
 * Three text fields that keep their text in a MutableState the caller owns and show an ErrorText
 * under themselves when their error state is set. CCGenericCodeInputTextField turns read-only and
 * swaps its trailing icon for a progress ring while validating. CommentsField leaves storing edits
 * to its caller, shakes when isError turns true, and hands focus changes to
 * FocusBringIntoViewListener. EditTextField checks the length before storing an edit and calls
 * onErrorClear first.
 */
package com.symelix.android.Utils.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R

/**
 * A code field (the UPI id) bound to textState, with its error under it. The trailing icon, at
 * trailingIconSize dp, clears the focus and then runs onTrailingIconClick; while validating it
 * shows a progress ring instead, and the field is read-only. validationMessage shows when there is
 * no error.
 */
@Composable
fun CCGenericCodeInputTextField(
    modifier: Modifier = Modifier,
    textState: MutableState<String>,
    hint: String = "",
    fontSize: TextUnit = 12.sp,
    fontWeight: FontWeight? = null,
    singleLine: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    errorState: MutableState<String>,
    onValueChange: (String) -> Unit = {},
    trailingIcon: Painter? = null,
    trailingIconSize: Int = 24,
    onTrailingIconClick: () -> Unit = {},
    validationMessage: String = "",
    isValidating: Boolean = false,
    validatingState: MutableState<Boolean>? = null,
) {
    // Captured during composition and handed to ValidateVpaClearAction together with the click
    // callback.
    val focusManager = LocalFocusManager.current
    // Either source turns validating on, and a null validatingState counts as false. So
    // isValidating = false with validatingState.value = true still validates.
    val validating = isValidating || validatingState?.value == true
    Column(modifier) {
        OutlinedTextField(
            value = textState.value,
            onValueChange = { textState.value = it; onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = appFontFamily()),
            placeholder = { Text(hint, fontSize = fontSize) },
            trailingIcon = when {
                // While validating, the ring takes the icon's place, so the icon can't be tapped
                // then.
                validating -> { { CircularProgressIndicator(Modifier.size(trailingIconSize.dp)) } }
                trailingIcon != null -> { {
                    Box(Modifier.clickable(onClick = ValidateVpaClearAction(focusManager, onTrailingIconClick))) {
                        // ValidateVpaIconContent returns composable content, which the trailing ()
                        // calls in place.
                        ValidateVpaIconContent(trailingIcon, trailingIconSize)()
                    }
                } }
                else -> null
            },
            isError = errorState.value.isNotEmpty(),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            readOnly = readOnly || validating,
        )
        // An error wins: validationMessage shows only while errorState is empty, and the two never
        // show together.
        if (errorState.value.isNotEmpty()) ErrorText(errorState.value, Modifier.padding(top = 4.dp))
        else if (validationMessage.isNotEmpty())
            Text(validationMessage, Modifier.padding(top = 4.dp), colorResource(R.color.grey_hint), 10.sp)
    }
}

/**
 * A free-text comments field bound to comments; each edit goes to onValueChange, which decides what
 * is stored. An error shakes it sideways through offsetAnimatable, and gaining focus scrolls it
 * into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CommentsField(
    label: String,
    onValueChange: (String) -> Unit,
    bringIntoViewRequester: BringIntoViewRequester,
    comments: MutableState<String>,
    offsetAnimatable: Animatable<Float, AnimationVector1D>,
    isError: Boolean,
) {
    // A scope tied to this composition, handed to FocusBringIntoViewListener along with the
    // requester.
    val scope = rememberCoroutineScope()
    // Keyed on isError, so the effect reruns only when the flag changes. A change to true plays
    // ShakeKeyframes and ends at offset 0; a change to false does nothing.
    LaunchedEffect(isError) {
        if (isError) offsetAnimatable.animateTo(0f, keyframes(ShakeKeyframes))
    }
    // The field doesn't write comments itself: unless onValueChange updates it, the shown text
    // won't change.
    OutlinedTextField(
        value = comments.value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .offset(x = offsetAnimatable.value.dp)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged(FocusBringIntoViewListener(scope, bringIntoViewRequester)),
        textStyle = TextStyle(fontSize = 12.sp, fontFamily = appFontFamily()),
        label = { Text(label, fontSize = 12.sp) },
        isError = isError,
    )
}

/**
 * An amount field bound to textState: the prefix goes before the figure, input stops at maxLength,
 * and any edit first hands errorState to onErrorClear; the error shows under the field.
 */
@Composable
internal fun EditTextField(
    modifier: Modifier,
    textState: MutableState<String>,
    hint: String,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    keyboardOptions: KeyboardOptions,
    errorState: MutableState<String?>,
    prefix: String,
    onErrorClear: (MutableState<String?>) -> Unit,
    maxLength: Int,
) {
    Column(modifier) {
        // A non-empty prefix is drawn as leading text at the field's font size and weight; an
        // empty one leaves no leading slot at all.
        OutlinedTextField(
            value = textState.value,
            onValueChange = {
                if (it.length <= maxLength) {
                    // Runs before the new text is stored, and only for an edit within maxLength.
                    // An edit that is too long neither changes the text nor clears the error.
                    onErrorClear(errorState)
                    textState.value = it
                }
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = appFontFamily()),
            placeholder = { Text(hint, fontSize = fontSize) },
            leadingIcon = if (prefix.isNotEmpty()) { { Text(prefix, fontSize = fontSize, fontWeight = fontWeight) } } else null,
            isError = !errorState.value.isNullOrEmpty(),
            keyboardOptions = keyboardOptions,
            singleLine = true,
        )
        // Shows nothing for a null or empty error, matching the isError test above.
        errorState.value?.takeIf { it.isNotEmpty() }?.let { ErrorText(it, Modifier.padding(top = 4.dp)) }
    }
}
