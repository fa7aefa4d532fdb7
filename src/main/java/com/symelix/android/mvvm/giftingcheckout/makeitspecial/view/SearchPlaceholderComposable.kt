/*
 * Renders grey hint text in the app's font family for use inside a search field.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

// Placeholder shown in the country code search field.
@Composable
internal fun SearchPlaceholderComposable() {
    // The colour argument takes precedence over any colour in the style, so the style only
    // supplies the typography. At 12sp, 0.15em adds 1.8sp between letters, and a 16sp line height
    // leaves 4sp of leading.
    Text(
        text = "Search Country name or code",
        color = colorResource(R.color.grey_hint),
        style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = ComposeUtils.appFontFamily(),
            letterSpacing = 0.15.em,
            lineHeight = 16.sp
        )
    )
}
