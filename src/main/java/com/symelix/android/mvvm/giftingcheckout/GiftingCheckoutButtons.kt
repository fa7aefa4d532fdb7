/*
 * Shared Compose pieces for the gifting checkout screens. Fixed styling lives here, and callers
 * supply only text, content or extra modifiers.
 */
package com.symelix.android.mvvm.giftingcheckout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.symelix.android.R

/**
 * Full-width bottom button of the gifting checkout pages. The click comes in through [modifier].
 */
@Composable
fun CartCVButton(modifier: Modifier = Modifier, buttonText: String) {
    // The caller's modifier is chained after the fixed 56 dp height and purple background. A
    // caller's click therefore covers the whole bar, and a caller's padding only insets the text.
    // A caller's size modifier cannot grow the bar past 56 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.dark_purple))
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // The text colour is always white, whatever the theme.
        Text(text = buttonText, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}

/**
 * Forwards to CartCVButton, so both names draw the same button.
 */
@Composable
fun PrimaryBottomButton(modifier: Modifier = Modifier, text: String) =
    CartCVButton(modifier = modifier, buttonText = text)

/**
 * Rounded frame that holds a cart item's image.
 */
@Composable
fun CartImageContainer(content: @Composable () -> Unit) {
    // Padding comes before size, so the card is 64 dp inside a 4 dp margin, 72 dp in all.
    // Elevation zero means no shadow.
    Card(
        modifier = Modifier
            .padding(4.dp)
            .size(64.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp
    ) {
        // The content is clipped to the card's 8 dp rounded corners.
        content()
    }
}
