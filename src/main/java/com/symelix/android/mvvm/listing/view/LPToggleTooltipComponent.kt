/*
 * Shows a small tooltip reading "toggle between different views" that bobs up and down above the
 * bottom-start corner of its parent. It appears only while the caller's category-tooltip state is
 * visible and not closed, the view model's hideToggleTooltip is false, and stored preferences
 * report that grid-only view is off. The caller's visible flag fades it in over 300 ms and removes
 * it instantly. Tapping the cross stops the bounce and marks the tooltip closed on the view model.
 * Unless the top bar animation was already cancelled, it also emits
 * TopBarFilterListAnimationCancelled on the listing flow.
 */
package com.symelix.android.mvvm.listing.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.symelix.android.R
import com.symelix.android.mvvm.listing.model.ListingFlowState
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.launch

/**
 * Of the state holders passed in, the only one written here is the view model's
 * toggleTooltipClosed. Both isCategoryTooltip states are only read, so the caller must change them
 * to hide the tooltip by that route.
 */
@Composable
fun LPToggleTooltipComponent(
    viewModel: ListingViewModel,
    visible: Boolean,
    isCategoryTooltipVisible: MutableState<Boolean>,
    isCategoryTooltipClosed: MutableState<Boolean>
) {
    // If any of the three checks fails, nothing is composed. Leaving composition also runs the
    // DisposableEffect's onDispose below and drops the remembered animation flag.
    if (isCategoryTooltipVisible.value && (!isCategoryTooltipClosed.value) && (!viewModel.hideToggleTooltip.value)) {
        // If getExistingInstance returns null, the tooltip is skipped quietly instead of being
        // shown without the preference check.
        val isGridOnlyToggleTooltipViewed = AppPreferences.getExistingInstance()
        if ((isGridOnlyToggleTooltipViewed != null) && (!isGridOnlyToggleTooltipViewed.isGridOnlyViewInLP())) {

            // The flag starts false and is remembered across recompositions. The DisposableEffect
            // flipping it to true is what starts the first bounce.
            val isAnimVisible = remember { mutableStateOf(false) }
            // Each change of target starts a repeatable 1000 ms EaseInOut tween in Reverse mode.
            // With Int.MAX_VALUE iterations it swings between 0 and 12 dp for as long as the
            // target stays put. Setting the flag to false animates back toward 0.
            val animatedDp: Dp by animateDpAsState(
                targetValue = if (isAnimVisible.value) 12.dp else 0.dp,
                animationSpec = repeatable(
                    iterations = Int.MAX_VALUE,
                    animation = tween(
                        durationMillis = 1000, easing = EaseInOut
                    ), repeatMode = RepeatMode.Reverse
                )
            )

            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(animationSpec = tween(durationMillis = 300)),
                exit = fadeOut(animationSpec = tween(durationMillis = 0))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The bottom padding is 8 + 47 = 55 dp plus the animated offset. The tooltip's
                    // bottom edge therefore moves between 55 dp and 67 dp above the parent's
                    // bottom, while the width stays fixed at 230 dp.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 16.dp,
                                bottom = 8.dp + 47.dp + animatedDp
                            )
                            .width(230.dp)
                            .align(Alignment.BottomStart)
                            .wrapContentHeight()
                            // Consumes taps on the tooltip body without acting on them
                            .clickable(
                                indication = null,
                                interactionSource = MutableInteractionSource(),
                                onClick = {})
                    ) {
                        // FillBounds stretches the background over the box. The 7 dp inset at top
                        // and end leaves the corner where the cross image, aligned TopEnd, is
                        // drawn.
                        Image(
                            painter = painterResource(id = R.drawable.ic_lp_toggle_tooltip),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 7.dp, end = 7.dp),
                            contentScale = ContentScale.FillBounds
                        )
                        // The text is centred within its own bounds and anchored at CenterStart.
                        // The uneven padding, 15 dp top and 21 dp bottom, sets how the text lines
                        // up on the background image.
                        Text(
                            text = stringResource(id = R.string.toggle_between_different_views),
                            style = TextStyle(
                                fontSize = 12.sp,
                                lineHeight = 22.sp,
                                fontFamily = FontFamily(Font(R.font.inter_semibold)),
                                color = Color.White,
                                letterSpacing = 0.15.sp,
                            ),
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .align(Alignment.CenterStart)
                                .padding(
                                    start = 5.dp,
                                    end = 10.dp,
                                    top = 15.dp,
                                    bottom = 21.dp
                                )
                        )
                        // The tap handler stops the bounce first, then sets toggleTooltipClosed.
                        // The visibility check above reads hideToggleTooltip, not this flag, so
                        // whether the tooltip disappears depends on code reacting to it.
                        Image(
                            painter = painterResource(id = R.drawable.ic_lp_toogle_tooltip_cross),
                            contentDescription = null,
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(4.dp)
                                .align(Alignment.TopEnd)
                                .clickable(
                                    indication = null,
                                    interactionSource = remember { MutableInteractionSource() },
                                    onClick = {
                                        isAnimVisible.value = false
                                        viewModel.toggleTooltipClosed.value = true
                                        if (!viewModel.topBarAnimationCancelled.value) {
                                            // emit suspends, so it is launched in viewModelScope.
                                            // The emission can finish even if this composable
                                            // leaves composition right after the tap.
                                            viewModel.viewModelScope.launch {
                                                viewModel.listingFlow
                                                    .emit(ListingFlowState.TopBarFilterListAnimationCancelled)
                                            }
                                        }
                                    }),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                }
            }

            // With Unit as the key, the effect runs once each time this branch enters composition.
            // onDispose clears the flag when the conditions above stop holding.
            DisposableEffect(key1 = Unit) {
                isAnimVisible.value = true
                onDispose {
                    isAnimVisible.value = false
                }
            }
        }
    }
}
