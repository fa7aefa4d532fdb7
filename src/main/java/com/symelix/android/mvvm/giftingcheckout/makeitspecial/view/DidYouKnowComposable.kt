/*
 * Builds a rounded, semi-transparent gradient card holding a bold "DID YOU KNOW?" heading above a
 * centred body message. The card sizes itself to its content, and both lines of text share one
 * colour, font size and letter spacing so that they read as a single block. The strings are
 * literals rather than resources.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.symelix.android.R

// "Did you know?" hint card on a pastel gradient background.
@Composable
internal fun DidYouKnowComposable() {
    // The card's width comes from its widest child, usually the long body text. The gradient runs
    // diagonally across that area. The 0.75 alpha fades all three colours together, and the 12dp
    // rounded shape clips only the background, not the text.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        colorResource(R.color.pastel_lemon_chiffon_pie),
                        colorResource(R.color.pastel_strawberry_frost),
                        colorResource(R.color.pastel_icy_plains)
                    )
                ), shape = RoundedCornerShape(12.dp), alpha = 0.75f
            )
    ) {
        // The heading has no end or bottom padding, so the body's 4dp top padding is the only gap
        // between the two lines. At 10sp, a letter spacing of 0.15em adds 1.5sp between
        // characters.
        Text(
            text = "DID YOU KNOW?",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 9.dp),
            color = colorResource(R.color.blue_magenta),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.15.em,
            textAlign = TextAlign.Center
        )
        // Because this Text wraps its content, centre alignment only shows up once the message
        // wraps onto several lines. The 17dp bottom padding sets the card's lower margin, and the
        // 16dp start and end padding keeps the wrapped lines inset from the rounded edges.
        Text(
            text = "You will know 200 xClusive points by giving the gift recipients details! This can be redeemed in your next purchase.",
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 17.dp
                ),
            color = colorResource(R.color.blue_magenta),
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.15.em,
            textAlign = TextAlign.Center
        )
    }
}
