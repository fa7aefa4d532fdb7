/*
 * Shows an ExoPlayer inside Compose by wrapping a muted StyledPlayerView, with no controls, in an
 * AndroidView that fills the available space.
 */
package com.symelix.android.mvvm.listing.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ExoPlayer

@Composable
fun VideoPlayer(
    exoPlayer: ExoPlayer,
    modifier: Modifier = Modifier,
    autoPlay: Boolean,
    tag: String? = null,
    onControllerVisibilityChanged: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Volume and play-when-ready are set on every recomposition, not only when the view is built,
    // so a change to autoPlay starts or pauses the player.
    exoPlayer.setVolume(0f)
    exoPlayer.setPlayWhenReady(autoPlay)
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { _ ->
            StyledPlayerView(context).apply {
                // The controller is turned off and hidden, so taps on the video show no playback
                // controls.
                setUseController(false)
                // The last frame stays visible when the player is reset instead of going blank.
                setKeepContentOnPlayerReset(true)
                resizeMode = 3 // RESIZE_MODE_FILL
                player = exoPlayer
                hideController()
            }
        }
    )
}
