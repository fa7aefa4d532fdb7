/*
 * Draws a numeric one-time-code entry as a row of boxed characters driven by a hidden
 * BasicTextField. The caller owns the text: each edit is passed up through onOtpTextChange
 * together with a flag that says whether every box is filled, and the caller feeds the new value
 * back in as otpText. CharView draws one box per position and outlines the next empty box in the
 * accent colour. The IME action switches from Next to Done once the code is full. Done clears
 * focus and Next moves focus onward.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R

@Composable
private fun CharView(index: Int, text: String) {
    // The box right after the last entered character is the one being typed into
    val isFocused = text.length == index
    val char = when {
        // Boxes beyond the typed text stay blank.
        index >= text.length -> ""
        else -> text[index].toString()
    }

    // With otpText "12" and otpCount 6, boxes 0 and 1 show 1 and 2, box 2 gets the accent border,
    // and boxes 3 to 5 are grey. When the code is full, no box has index equal to the length, so
    // none is highlighted.
    val borderColor = if (isFocused) {
        colorResource(id = R.color.grape)
    } else {
        colorResource(id = R.color.mid_gray)
    }
    Column(
        modifier = Modifier
            .width(41.dp)
            .height(41.dp)
            .padding(2.dp)
            .border(1.dp, color = borderColor, shape = RoundedCornerShape(12.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = char,
            color = colorResource(id = R.color.grape),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpText: String,
    otpCount: Int = 6,
    onOtpTextChange: (String, Boolean) -> Unit,
) {
    val keyboardController = LocalFocusManager.current
    // Keyed on Unit, so this runs only once when the field enters composition, and it checks only
    // the otpText present at that moment.
    LaunchedEffect(Unit) {
        if (otpText.length > otpCount) {
            throw IllegalArgumentException("Otp text value must not have more than otpCount: $otpCount characters")
        }
    }

    // The selection is pinned to the end of the text so new digits always append.
    BasicTextField(modifier = modifier,
        value = TextFieldValue(otpText, selection = TextRange(otpText.length)),
        onValueChange = {
            if (it.text.length <= otpCount) {
                // An edit that would exceed otpCount is dropped without a callback, and the field
                // keeps showing the old otpText. The flag is true only when the length reaches
                // exactly otpCount.
                onOtpTextChange.invoke(it.text, it.text.length == otpCount)
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number, imeAction = if (otpText.length < otpCount) {
                ImeAction.Next
            } else {
                ImeAction.Done
            }
        ),
        keyboardActions = KeyboardActions(onDone = {
            keyboardController.clearFocus()
        }, onNext = {
            keyboardController.moveFocus(FocusDirection.Next)

        }),
        decorationBox = {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // The inner text field lambda is never invoked, so only these boxes are visible. A
                // 4dp spacer on each side gives 8dp between boxes and 4dp at the ends.
                repeat(otpCount) {
                    Spacer(modifier = Modifier.width(4.dp))
                    CharView(index = it, text = otpText)
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        })
}
