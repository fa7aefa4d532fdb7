/*
 * Draws the gift-option card shown during gift checkout: a rounded, translucent gradient card
 * holding a text column and a Lottie animation side by side. The class is itself a @Composable ()
 * -> Unit, so an instance fits any composable slot, and invoke just forwards to content. The
 * caller owns loading and playback of the animation, and the card only reads the composition and
 * progress while composing and drawing.
 */
package com.symelix.android.mvvm.giftingcheckout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.symelix.android.mvvm.cart.payment.ui.DescriptionText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.symelix.android.R
import com.symelix.android.Utils.compose.ComposeUtils

internal class CardGiftOptionContent(
    private val animationState: LottieAnimationState,
    private val fragment: GiftCheckoutFragment,
    private val painter: Painter,
    private val compositionResult: LottieCompositionResult
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }

    @Composable
    fun content() {
        val emptyModifier = Modifier
        // Three color resources blend along the default gradient line, from the top-left to the
        // bottom-right corner. The gradient is clipped to 12 dp corners and drawn at 0.75 alpha so
        // the background shows through, and the card's height wraps its content.
        val cardModifier = emptyModifier
            .fillMaxWidth()
            .background(
                Brush.linearGradient(
                    listOf(
                        colorResource(R.color.pastel_lemon_chiffon_pie),
                        colorResource(R.color.pastel_strawberry_frost),
                        colorResource(R.color.pastel_icy_plains)
                    )
                ),
                RoundedCornerShape(12.0f.dp),
                0.75f
            )
            .wrapContentHeight()

        // Outer card row
        Row(modifier = cardModifier) {
            // The 0.7f factor is applied to the text column only. The animation added later in the
            // same row gets no such factor.
            val columnModifier = emptyModifier
                .fillMaxWidth()
                .wrapContentHeight()
                .weight(0.7f)
                .background(Color.Transparent)

            // Text column
            Column(modifier = columnModifier) {
                // Insets are 16 dp, 8 dp, then 2 dp; the end inset is left at its default.
                val titleRowModifier = emptyModifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .padding(start = 16.0f.dp, top = 8.0f.dp, bottom = 2.0f.dp)

                // Icon and title row
                Row(modifier = titleRowModifier) {
                    val iconSize = 24f
                    // A 24 dp square; ContentScale.Fit scales the painter inside it without
                    // cropping or distortion, and the null contentDescription makes accessibility
                    // services treat the icon as decorative.
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = emptyModifier.width(iconSize.dp).height(iconSize.dp),
                        contentScale = ContentScale.Fit
                    )
                    // With the 16 dp start inset, the title starts 50 dp from the card's start
                    // edge (16 + 24 + 10).
                    Spacer(emptyModifier.width(10.0f.dp))
                    val fontSize = 13.sp
                    val letterSpacing = 0.15.sp
                    val fontWeight = FontWeight.Bold
                    val textAlign = TextAlign.Start
                    val textColor = colorResource(R.color.blue_magenta)
                    // Centered vertically so the 13 sp title lines up with the middle of the 24 dp
                    // icon.
                    ComposeUtils.StyledText(
                        "Is this a gift to someone?",
                        emptyModifier.wrapContentWidth().wrapContentHeight().align(Alignment.CenterVertically),
                        textAlign, fontSize, fontWeight = fontWeight, color = textColor, letterSpacing = letterSpacing
                    )
                }
                DescriptionText(
                    "Now that you\u2019ve picked the best gift, we will keep it a secret & not send the invoice to the recipient. You can also make it extra special by sending them a special video message."
                )
            }
            // The text column is the only weighted child, so the row measures this animation and
            // the trailing spacer first and gives the column all the width left over, whatever its
            // 0.7f value.
            val lottieModifier = emptyModifier.fillMaxHeight(1.0f)
            // Null until the composition has loaded; LottieAnimation accepts a nullable
            // composition, so the card can compose before the file is ready.
            val composition = compositionResult.value
            // The progress lambda reads animationState when the animation draws, so the
            // animation keeps one provider while the state is unchanged.
            LottieAnimation(
                composition,
                { animationState.progress },
                lottieModifier,
                applyOpacityToLayers = false
            )
            // Keeps 5 dp between the animation and the card's end edge.
            Spacer(emptyModifier.width(5.0f.dp))
        }
    }
}
