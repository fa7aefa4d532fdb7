/*
 * Decorates a text field: when the text is empty, a placeholder is drawn sized to the surrounding
 * box, and the inner field is then drawn over it. The empty check uses the text captured when this
 * object was built, not the field's live value.
 */
package com.symelix.android.Utils.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R

class DecorationBoxContent(
    private val text: String,
    private val boxScope: BoxScope,
    private val placeholder: String
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable (() -> Unit)
    ) {
        decorateTextField(innerTextField = innerTextField)
    }

    // Shows the placeholder behind the inner text field while the text is empty
    @Composable
    internal fun decorateTextField(innerTextField: @Composable () -> Unit) {
        if (text.isEmpty()) {
            StyledText(
                text = placeholder,
                modifier = with(boxScope) {
                    // matchParentSize is only available inside BoxScope, which is why the scope is
                    // passed in; the placeholder fills the box without changing its measured size.
                    Modifier.matchParentSize()
                },
                fontSize = 12.sp,
                color = colorResource(id = R.color.blue_magenta),
                letterSpacing = 0.1.em,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.Normal,
                lineHeight = 16.sp,
            )
        }
        // Runs whether or not the text is empty, so the inner field is always present.
        innerTextField()
    }
}
