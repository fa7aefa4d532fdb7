/*
 * Each composable here builds its own ExoPlayer whose media source factory reads through
 * cacheDataSource, loads one progressive video URL into it, and hands it to a video card. remember
 * creates the player once for each time the composable enters composition. A DisposableEffect
 * keyed to that player releases it when the composable leaves, so the player lives exactly as long
 * as the composable. VideosScreen loads and starts its player inside the remember block.
 * VideosScreenWithoutCurvedCorner builds an empty player and loads media in a LaunchedEffect keyed
 * to the player.
 */
package com.symelix.android.mvvm.listing.ui

import android.util.Log

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.symelix.android.mvvm.listing.model.InterspersedBannersItem
import com.symelix.android.mvvm.listing.model.Product
import com.symelix.android.mvvm.listing.viewmodel.ListingViewModel
import com.symelix.android.Utils.compose.cacheDataSource
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource

@Composable
fun VideosScreen(
    viewModel: ListingViewModel,
    currentPlayingVideoIndex: Int?,
    video: InterspersedBannersItem?,
    lazyState: LazyGridState?,
    visible: Boolean,
    isFeedItem: Boolean,
    isWishListActiveStatus: Boolean,
    exoPlayer: ExoPlayer?,
    size: Float,
    percentage: Float
) {

    val localContext = LocalContext.current
    // This runs on every recomposition, not once.
    Log.e("tessds", "$percentage")

    // remember has no keys, so the player and its media are fixed at the first composition. A
    // later change to video does not reload it.
    val exoPlayerVideos: ExoPlayer = remember {
        ExoPlayer.Builder(localContext).setMediaSourceFactory(
            DefaultMediaSourceFactory(cacheDataSource)
        ).build().apply {
            repeatMode = 2
            // A null video or null URL becomes an empty string, so a media item is still built.
            val mediaItem = MediaItem.fromUri(video?.videoURL.orEmpty())
            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSource)
                .createMediaSource(mediaItem)
            setMediaSource(mediaSource)
            // playWhenReady is set to true regardless of visible. The visibility flag reaches the
            // player only through VideoCard.
            prepare()
            playWhenReady = true
        }
    }
    // The key never changes after the first composition, so onDispose runs only when this
    // composable leaves composition. The player must not be used after release.
    DisposableEffect(key1 = exoPlayerVideos) {
        onDispose {
            // it runs on dispose
            exoPlayerVideos.release()
        }
    }

    Box(
        modifier = Modifier
    ) {
        // size is a fraction of the available width, so 0.5 gives a card half as wide.
        VideoCard(
            modifier = Modifier
                .fillMaxWidth(size)
                .padding(bottom = 10.dp),
            exoPlayer = exoPlayerVideos,
            visible = visible,
            thumbnailUrl = video?.imageURL,
        )
    }
}


@Composable
fun VideosScreenWithoutCurvedCorner(
    viewModel: ListingViewModel,
    modifier: Modifier,
    product: Product,
    videoUrl: String?,
    visible: Boolean,
    exoPlayer: ExoPlayer?,
    lazyState: LazyGridState?
) {
    val localContext = LocalContext.current
    // The player starts with no media. The effect below loads the media after composition.
    val exoPlayerVideos: ExoPlayer = remember {
        ExoPlayer.Builder(localContext).setMediaSourceFactory(
            DefaultMediaSourceFactory(cacheDataSource)
        ).build().apply {
            repeatMode = 2
        }
    }
    // Keyed on a player that never changes, this runs once. videoUrl and visible are read only at
    // that moment, so later changes to either do not update the player here.
    LaunchedEffect(key1 = exoPlayerVideos) {
        exoPlayerVideos.apply {
            val mediaItem = MediaItem.fromUri(videoUrl.orEmpty())
            val mediaSource = ProgressiveMediaSource.Factory(cacheDataSource)
                .createMediaSource(mediaItem)
            setMediaSource(mediaSource)
            prepare()

            playWhenReady = visible
        }
    }
    DisposableEffect(key1 = exoPlayerVideos) {
        onDispose {
            // it runs on dispose
            exoPlayerVideos.release()
        }
    }
    Box(
        modifier = Modifier
    ) {
        // playWhenReady is always passed as true, while visible goes on as the card's autoPlay
        // flag.
        VideoCardWithoutCurvedCorners(
            modifier = modifier,
            exoPlayer = exoPlayerVideos,
            visible = visible,
            playWhenReady = true
        )
    }
}
