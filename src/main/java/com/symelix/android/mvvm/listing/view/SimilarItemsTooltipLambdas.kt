/*
 * Builds a tooltip card in Compose: a white rounded column, 80% of the available width, stacking a
 * Lottie animation that repeats without a practical end, a centered hint text and a
 * gradient-backed badge with its own label. The raw animation resource is loaded once into a
 * composition result, which feeds both the progress animation and the LottieAnimation view.
 * Progress reaches the view through a LottieProgressGetter that reads the animation state each
 * time it is invoked. Every modifier chain starts from the bare Modifier companion. The card is
 * exposed through a mutable @JvmField lambda and a getter that returns its current value.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.symelix.android.R

/**
 * Composable lambda singletons used by `LPSimilarItemsTooltipComponent`.
 */
internal object SimilarItemsTooltipLambdas {
    /**
     * Tooltip card: a looping Lottie animation, a hint text and a gradient badge.
     */
    internal object SimilarItemsTooltipContent {
        /**
         * Supplies the current animation progress to the Lottie view.
         */
        internal class LottieProgressGetter(private val progressState: LottieAnimationState) : () -> Float {
            /**
             * Reads the state on each call, not once at construction, so each frame drawn by the
             * Lottie view gets the current progress.
             */
            override fun invoke(): Float = readProgress(progressState)
        }

        @Composable
        internal fun tooltipContent() {
            // Each chain below starts from this bare Modifier, so no chain inherits size, padding
            // or background from another.
            val modifierCompanion = Modifier
            // The 0.8 fraction sizes the card against the incoming max width, for example 288 dp
            // of a 360 dp constraint, and the white rounded background fills those bounds.
            val columnModifier = modifierCompanion
                .background(
                    colorResource(R.color.color_FFFFFF),
                    RoundedCornerShape(24.dp)
                )
                .fillMaxWidth(0.8f)
            val horizontalAlignment = Alignment.CenterHorizontally

            // Column node holding the whole tooltip
            Column(modifier = columnModifier, horizontalAlignment = horizontalAlignment) {
                // Looping Lottie animation
                val compositionResult = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.lp_similar_item_tooltip_lottie)
                )
                // compositionOf gives null until the resource has been parsed, and iterations of
                // Int.MAX_VALUE keeps the animation repeating with no practical end.
                val progressState = animateLottieCompositionAsState(
                    compositionOf(compositionResult),
                    isPlaying = true,
                    restartOnPlay = true,
                    iterations = Int.MAX_VALUE
                )
                // Width and height are both 192 dp, and the 60 dp top padding added after them
                // takes space inside that box, leaving 132 dp of height for the drawing.
                val lottieSize = 192f
                val lottieModifier = modifierCompanion
                    .width(lottieSize.dp)
                    .height(lottieSize.dp)
                    .padding(top = 60.dp)
                // LottieAnimation takes a nullable composition, so passing null while loading is
                // allowed.
                val composition = compositionOf(compositionResult)
                // A new getter is built only when progressState changes. Otherwise the stored
                // getter is reused, so the Lottie view gets the same instance on later passes.
                val progressProvider = remember(progressState) { LottieProgressGetter(progressState) }
                // Crop scales the animation to cover the 192 by 132 dp content area and clips
                // whatever overflows.
                LottieAnimation(
                    composition,
                    progressProvider,
                    modifier = lottieModifier,
                    applyOpacityToLayers = false,
                    contentScale = ContentScale.Crop
                )

                // Hint text
                val hintText = stringResource(R.string.now_long_press_on_any_design_to_view_more_similar_designs)
                // Shared zero for the unpadded sides of the hint and badge modifiers below.
                val zeroPadding = 0f
                // Positional padding runs start, top, end, bottom, so the only space added is 38
                // dp above the hint.
                val hintModifier = modifierCompanion.padding(
                    zeroPadding.dp,
                    38.dp,
                    zeroPadding.dp,
                    zeroPadding.dp
                )
                // A 12 sp font on an 18 sp line height leaves 6 sp of extra leading per line.
                val hintStyle = TextStyle(
                    color = colorResource(R.color.color_4F3267),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    letterSpacing = 0.2.sp,
                    lineHeight = 18.sp
                )
                // TextAlign.Center centers each wrapped line within the text's own width, while
                // the column's CenterHorizontally centers the text node in the card.
                Text(
                    text = hintText,
                    modifier = hintModifier,
                    textAlign = TextAlign.Center,
                    style = hintStyle
                )

                // Gradient badge box
                val badgeModifier = modifierCompanion
                    .padding(
                        zeroPadding.dp,
                        16.dp,
                        zeroPadding.dp,
                        49.dp
                    )
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(R.color.color_E56EEB),
                                colorResource(R.color.color_8863FB)
                            )
                        ),
                        RoundedCornerShape(14.dp)
                    )
                // The badge modifier pads before it paints, so the 16 dp above and 49 dp below
                // stay outside the gradient. The gradient runs left to right between the two
                // colors inside a 14 dp rounded shape.
                Box(modifier = badgeModifier) {
                    val badgeText = stringResource(R.string.try_view_similar)
                    // These paddings inset the label on each side, so the gradient box ends up 30
                    // dp wider and 20 dp taller than the text.
                    val badgeHorizontalPadding = 15f
                    val badgeVerticalPadding = 10f
                    val badgeTextModifier = modifierCompanion.padding(
                        badgeHorizontalPadding.dp,
                        badgeVerticalPadding.dp,
                        badgeHorizontalPadding.dp,
                        badgeVerticalPadding.dp
                    )
                    // Same font and size as the hint, but with a tighter 16 sp line height, wider
                    // 0.5 sp letter spacing and white color over the gradient.
                    val badgeStyle = TextStyle(
                        color = colorResource(R.color.color_FFFFFF),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.inter_semibold)),
                        letterSpacing = 0.5.sp,
                        lineHeight = 16.sp
                    )
                    Text(
                        text = badgeText,
                        modifier = badgeTextModifier,
                        textAlign = TextAlign.Center,
                        style = badgeStyle
                    )
                }
            }
        }

        /**
         * Unwraps the composition held by the result, which stays null until loading completes.
         */
        private fun compositionOf(state: LottieCompositionResult): LottieComposition? {
            return state.value
        }

        /**
         * Returns the state's current progress; LottieProgressGetter calls this on each
         * invocation.
         */
        private fun readProgress(state: LottieAnimationState): Float {
            return state.value
        }
    }

    /**
     * Returns the current field value, so a lambda assigned to similarItemsTooltipLambda1 replaces
     * the default for later callers.
     */
    fun getSimilarItemsTooltipLambda1(): @Composable () -> Unit {
        return similarItemsTooltipLambda1
    }

    @JvmField
    var similarItemsTooltipLambda1: @Composable () -> Unit = {
        SimilarItemsTooltipContent.tooltipContent()
    }
}
