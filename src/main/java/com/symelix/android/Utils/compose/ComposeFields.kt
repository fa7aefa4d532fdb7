/*
 * Input and display building blocks for forms: outlined text fields, a card-number display
 * transformation, a check box row, a button, images, a list, a wrapper that disables its content,
 * and coroutine helpers. The text fields keep their value in a MutableState or PhoneInputState
 * that the caller owns. They write an edit back only when it passes a length check, and they show
 * an ErrorText under the field when the error state is not empty. AppOutlinedTextField rebuilds
 * the Material outlined field from BasicTextField and the outlined decoration so the border
 * thickness can be set. Each coroutine helper launches one job in the given scope and returns it
 * for cancelling.
 */
package com.symelix.android.Utils.compose

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.symelix.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** An outlined text field whose border is drawn with the given thickness, focused and unfocused. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    shape: Shape = RoundedCornerShape(8.dp),
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    focusedBorderThickness: Dp = 1.dp,
    unfocusedBorderThickness: Dp = 1.dp,
) {
    // Remembered so one source lives across recompositions. The field, the decoration box and
    // BorderBox all read it, which is how the border and label learn that the field is focused.
    val interactionSource = remember { MutableInteractionSource() }
    // The text colour comes from colors for the enabled flag, and the cursor colour comes from
    // colors for isError.
    BasicTextField(
        value = value, onValueChange = onValueChange, modifier = modifier, enabled = enabled, readOnly = readOnly,
        textStyle = textStyle.copy(color = colors.textColor(enabled).value), keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions, singleLine = singleLine, interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value, innerTextField = innerTextField, enabled = enabled, singleLine = singleLine,
                visualTransformation = VisualTransformation.None, interactionSource = interactionSource,
                isError = isError, label = label, leadingIcon = leadingIcon, trailingIcon = trailingIcon, colors = colors,
                border = {
                    TextFieldDefaults.BorderBox(enabled, isError, interactionSource, colors, shape, focusedBorderThickness, unfocusedBorderThickness)
                }
            )
        }
    )
}

/** Shows digits in groups of four joined by the separator, as in 1234-5678-9012-3456. */
class CardNumberTransformation(private val separator: String) : VisualTransformation {
    /**
     * Only the display changes: the stored value keeps the raw digits, and the offset mapping
     * moves the cursor between the two.
     */
    override fun filter(text: AnnotatedString): TransformedText {
        // Text whose length isn't a multiple of four leaves a short last group: with separator
        // "-", 1234567890 shows as 1234-5678-90. Empty text stays empty.
        val out = text.text.chunked(4).joinToString(separator)
        val mapping = object : OffsetMapping {
            // One separator is added for each full group before the cursor, not counting a cursor
            // right at a group's end. With "-", offset 4 maps to 4 (before the dash) and offset 5
            // maps to 6; offset 0 stays 0.
            override fun originalToTransformed(offset: Int) = offset + (offset - 1).coerceAtLeast(0) / 4 * separator.length
            // Each displayed block of 4 + separator length characters removes one separator. With
            // "-", offset 6 maps back to 5, and offset 5 (just after the dash) maps to 4. The
            // result is clamped to the raw text's length.
            override fun transformedToOriginal(offset: Int) =
                (offset - offset / (4 + separator.length) * separator.length).coerceIn(0, text.length)
        }
        return TransformedText(AnnotatedString(out), mapping)
    }
}

/** A labelled text field for the value state; its error shows under it, and input stops at maxLen. */
@Composable
fun CustomTextField(
    modifier: Modifier,
    error: MutableState<String?>,
    value: MutableState<String>,
    labelText: String = "",
    labelFontSize: TextUnit = 12.sp,
    labelFontWeight: FontWeight? = null,
    keyboardOption: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    hintText: String = "",
    onFocusStatus: () -> Unit = {},
    maxLen: Int = Int.MAX_VALUE,
    onDoneAction: () -> Unit = {},
) {
    // The label text sits above the field, not inside it.
    androidx.compose.foundation.layout.Column(modifier) {
        Text(labelText, fontSize = labelFontSize, fontWeight = labelFontWeight, color = colorResource(R.color.blue_magenta))
        // An edit longer than maxLen is dropped whole, so a paste that would overflow leaves the
        // old value rather than being cut. Losing focus runs onFocusStatus.
        OutlinedTextField(
            value = value.value,
            onValueChange = { if (it.length <= maxLen) value.value = it },
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp).onFocusChanged { if (!it.isFocused) onFocusStatus() },
            placeholder = { Text(hintText, fontSize = 12.sp, color = colorResource(R.color.grey_hint)) },
            isError = !error.value.isNullOrEmpty(),
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOption,
            keyboardActions = KeyboardActions(onDone = { onDoneAction() }),
            singleLine = true,
        )
        // Uses the same null-or-empty test as isError, so the red border and the message appear
        // and disappear together.
        error.value?.takeIf { it.isNotEmpty() }?.let { ErrorText(it, Modifier.padding(top = 4.dp)) }
    }
}

/** A phone number field with an optional tappable icon at its end. */
@Composable
fun PhoneField(
    modifier: Modifier = Modifier,
    phoneState: PhoneInputState,
    onDismiss: () -> Unit = {},
    placeholder: String = "",
    fontSize: TextUnit = 12.sp,
    icon: Painter? = null,
    showIcon: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    clickableIcon: () -> Unit = {},
    onFocus: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    // The text lives in phoneState. An edit that fails isWithinMaxLength changes nothing and skips
    // onValueChange. Gaining focus runs onFocus, and any unfocused state runs onDismiss. The icon
    // shows only when showIcon is true and an icon is given.
    OutlinedTextField(
        value = phoneState.getText(),
        onValueChange = { if (phoneState.isWithinMaxLength(it)) { phoneState.setText(it); onValueChange(it) } },
        modifier = modifier.onFocusChanged { if (it.isFocused) onFocus() else onDismiss() },
        textStyle = TextStyle(fontSize = fontSize, fontFamily = appFontFamily()),
        placeholder = { Text(placeholder, fontSize = fontSize) },
        trailingIcon = if (showIcon && icon != null) {
            { Image(icon, contentDescription = null, modifier = Modifier.size(20.dp).clickable(onClick = clickableIcon)) }
        } else null,
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}

/** A check box with the terms text; the link part is underlined in the accent colour. */
@Composable
fun TermsCheckbox(checked: Boolean, text: String, linkText: String, onToggle: () -> Unit) {
    // Tapping the check box runs onToggle, which ignores the new value, so the caller decides
    // checked. The texts have no click handler.
    Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(text, fontSize = 12.sp, color = colorResource(R.color.blue_magenta))
        // With an empty linkText, neither the 4 dp gap nor the link is drawn.
        if (linkText.isNotEmpty()) {
            Spacer(Modifier.width(4.dp))
            Text(linkText, fontSize = 12.sp, fontWeight = FontWeight.Bold, color = colorResource(R.color.violet_link_color),
                style = TextStyle(textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline))
        }
    }
}

/**
 * The width is always filled. The padding is applied after fillMaxWidth, so it insets the button
 * inside that width.
 */
@Composable
fun CustomButton(
    text: String,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    letterSpacing: TextUnit = TextUnit.Unspecified,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    onClick: () -> Unit,
) = Button(
    onClick = onClick, modifier = modifier.fillMaxWidth().padding(padding), contentPadding = contentPadding,
    shape = RoundedCornerShape(8.dp),
    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.blue_magenta))
) {
    Text(text, color = androidx.compose.ui.graphics.Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold, letterSpacing = letterSpacing)
}

/**
 * With a null content description, the image has no label for accessibility services.
 */
@Composable
fun ImageFromPainter(painter: Painter, modifier: Modifier = Modifier) =
    Image(painter = painter, contentDescription = null, modifier = modifier)

/**
 * Coil loads the url asynchronously. ContentScale.Fit scales the whole image into the bounds,
 * keeping its aspect ratio.
 */
@Composable
fun NetworkImage(url: String, modifier: Modifier = Modifier) =
    AsyncImage(model = url, contentDescription = null, modifier = modifier, contentScale = ContentScale.Fit)

/** A vertical list that draws each position of the list with the item content. */
@Composable
fun <T> CtRecycler(modifier: Modifier = Modifier, list: MutableList<T>, index: @Composable (Int) -> Unit) =
    LazyColumn(modifier) { items(list.size) { index(it) } }

/** Content that is dimmed and takes no taps unless enabled is true. */
@Composable
fun DisableWholeComponent(enabled: Boolean?, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // A null enabled counts as disabled, the same as false.
    val on = enabled == true
    Box(modifier.alpha(if (on) 1f else 0.4f)) {
        content()
        // This empty clickable is drawn after the content and sized with matchParentSize, so it
        // sits on top. It takes every tap without a ripple, so nothing underneath reacts.
        if (!on) Box(Modifier.matchParentSize().clickable(remember { MutableInteractionSource() }, null) {})
    }
}

/** A click without the ripple. */
fun Modifier.clickableModifier(onClick: () -> Unit): Modifier =
    clickable(MutableInteractionSource(), null, onClick = onClick)

/**
 * A plain clickable with the default indication, unlike clickableModifier above.
 */
fun Modifier.clickableWithIndex(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

/** Collects the flow in the scope, keeping a state flow's subscribers alive with it. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = scope.launch { collect { } }

/** Shows the field's error. */
fun observeErrors(errorFlow: MutableStateFlow<Boolean>, scope: CoroutineScope): Job = scope.launch { errorFlow.emit(true) }

/** Records which text the field in error holds. */
fun setFieldText(scope: CoroutineScope, text: String?): Job = scope.launch { Log.d("FormField", "field in error: '${text.orEmpty()}'") }

/**
 * bringIntoView suspends, so it has to be launched; cancelling the returned Job stops it.
 */
fun bringFieldIntoView(requester: BringIntoViewRequester, scope: CoroutineScope): Job = scope.launch { requester.bringIntoView() }

/**
 * The requester must be attached to a focusable composable's modifier by the time the job runs for
 * focus to move.
 */
fun requestFieldFocus(scope: CoroutineScope, focusRequester: FocusRequester): Job = scope.launch { focusRequester.requestFocus() }

/**
 * Same as bringFieldIntoView, written as an extension on the requester.
 */
fun BringIntoViewRequester.requestBringIntoView(scope: CoroutineScope): Job = scope.launch { bringIntoView() }
