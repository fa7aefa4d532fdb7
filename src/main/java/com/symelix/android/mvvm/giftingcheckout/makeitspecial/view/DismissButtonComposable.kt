/*
 * Draws a compact magenta "Dismiss" label. It uses the shared ComposeUtils.CustomText helper and
 * takes its text from a string resource, so the label can be localised.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

// "Dismiss" label drawn on a magenta background.
@Composable
internal fun DismissButtonComposable() {
    // The background is applied before the padding, so the magenta fills the padded area as well
    // as the text. That gives 8dp of colour on each side and 4dp above and below. With a 22sp line
    // height, the label is about 22sp plus 8dp tall.
    ComposeUtils.CustomText(
        text = stringResource(R.string.Dismiss),
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(color = colorResource(R.color.blue_magenta))
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.white),
        letterSpacing = 0.15.em,
        lineHeight = 22.sp
    )
}
