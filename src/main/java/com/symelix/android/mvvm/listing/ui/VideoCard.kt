/*
 * Wraps an ExoPlayer that the caller supplies in a full-width black card and passes it to
 * VideoPlayer, with the caller's visibility flag as autoPlay. The rounded variant pads 10 dp at
 * each side and clips to 20 dp corners. The square variant has no padding or rounding and keeps
 * the player controller's visibility in local state, which it reads so the card recomposes when
 * that state changes.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.google.android.exoplayer2.ExoPlayer

@Composable
fun VideoCard(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    visible: Boolean,
    thumbnailUrl: String? = null,
    onClick: () -> Unit = {},
) {
    // The black background uses the same 20 dp shape as the clip below, so the fill's corners
    // match the clipped content.
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)
        .background(color = Color.Black, shape = RoundedCornerShape(20.dp))

    // The clip comes after the background, so child content such as the player is cut to the same
    // rounded corners.
    val clipModifier = cardModifier
        .clip(shape = RoundedCornerShape(20.dp))

    Box(
        modifier = clipModifier,
        contentAlignment = Alignment.Center
    ) {
        // thumbnailUrl becomes the player's tag, and controller visibility changes are ignored in
        // this variant.
        VideoPlayer(
            autoPlay = visible,
            exoPlayer = exoPlayer,
            tag = thumbnailUrl,
            onControllerVisibilityChanged = {}
        )
    }
}

@Composable
fun VideoCardWithoutCurvedCorners(
    modifier: Modifier = Modifier,
    playWhenReady: Boolean,
    exoPlayer: ExoPlayer,
    visible: Boolean,
    onClick: () -> Unit = {},
) {
    // remember keeps this flag across recompositions of this card, and it resets to false only
    // when the card leaves composition.
    var toggleScreen by remember { mutableStateOf(false) }
    // Reading the state here makes this card recompose when it changes
    toggleScreen
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 0.dp)
        .background(color = Color.Black, shape = RoundedCornerShape(0.dp))
    val clipModifier = cardModifier
        .clip(shape = RoundedCornerShape(0.dp))

    Box(
        modifier = clipModifier,
        contentAlignment = Alignment.Center
    ) {
        VideoPlayer(
            modifier = modifier,
            exoPlayer = exoPlayer,
            autoPlay = visible,
            onControllerVisibilityChanged = {
                toggleScreen = when (toggleScreen) {
                    // While the state is false, any callback sets it to true whatever value
                    // arrives. While it is true, it takes the reported value. For example, from
                    // false, callback(false) gives true, and a second callback(false) then gives
                    // false.
                    false -> {
                        true
                    }

                    true -> {
                        it
                    }
                }
            }
        )
    }
}
