/*
 * Shows a "Dismiss" label in white on magenta. It uses the material Text directly with a literal
 * string, and its sizing and spacing match the button version in DismissButtonComposable.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R

// Plain "Dismiss" text on a magenta background.
@Composable
internal fun DismissTextComposable() {
    // Putting background before padding makes the magenta cover the 8dp horizontal and 4dp
    // vertical insets. If the order were reversed, only the glyph area would be coloured. The 22sp
    // line height is more than twice the 10sp font size, which keeps the label tall enough to tap.
    Text(
        text = "Dismiss",
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.blue_magenta))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        color = colorResource(R.color.white),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.15.em,
        lineHeight = 22.sp
    )
}
