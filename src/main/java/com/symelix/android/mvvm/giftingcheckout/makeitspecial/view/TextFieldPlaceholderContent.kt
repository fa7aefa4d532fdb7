/*
 * Builds a decoration-box lambda for a text field. While the input state's text is empty, it draws
 * the placeholder in small gunmetal text sized to the parent box. It always draws the inner text
 * field afterwards, so the field stays editable whether or not the placeholder shows.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.PhoneInputState
import com.symelix.android.Utils.compose.StyledText

/**
 * Decoration box content: shows the placeholder while the text is empty,
 * followed by the inner text field.
 */
internal fun TextFieldPlaceholderContent(
    state: PhoneInputState,
    rowScope: BoxScope,
    placeholder: String
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    if (state.getText().length == 0) {
        // matchParentSize is only available in BoxScope, hence with(rowScope), so the placeholder
        // overlays the field instead of taking its own space.
        StyledText(
            placeholder,
            with(rowScope) { Modifier.matchParentSize() },
            TextAlign.Start,
            10.sp,
            FontWeight.Normal,
            colorResource(R.color.gunmetal),
            0.15.sp,
            lineHeight = 16.sp
        )
    }
    innerTextField()
}
