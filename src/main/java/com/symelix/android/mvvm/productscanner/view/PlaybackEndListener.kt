/*
 * Player listener for an optional styled player view that ignores play-when-ready changes and acts
 * only on playback state.
 */
package com.symelix.android.mvvm.productscanner.view

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class PlaybackEndListener(private val playerView: StyledPlayerView?) : Player.Listener {
    override fun onPlayWhenReadyChanged(flag: Boolean, code: Int) {

    }

    // Restarts playback from the beginning once it has ended
    override fun onPlaybackStateChanged(state: Int) {
        if (state == Player.STATE_ENDED) {
            // If the view or its player is null, the safe calls skip the seek.
            playerView?.player?.seekTo(0)
        }
    }
}
