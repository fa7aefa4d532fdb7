/*
 * Downloads video URLs ahead of playback into the shared video cache and exposes factories for
 * reading through that same cache. A single cache data source, built lazily over an HTTP source
 * that follows cross-protocol redirects, backs every write. preCacheVideosOnce starts one
 * sequential pass over a list. preCacheVideo consumes the list head first on the IO dispatcher and
 * clears the started flag when the list runs out, which allows the next pass.
 */
package com.symelix.android.Utils.compose

import android.net.Uri
import android.util.Log
import com.symelix.android.activity.MainActivity
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read once when this file's state is first initialized; later changes to MainActivity.videoCache
 * are not seen.
 */
private val simpleCache = MainActivity.videoCache
private val httpDataSourceFactory by lazy { com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true) }
private val cache: CacheDataSource by lazy {
    if (simpleCache != null) {
        CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(httpDataSourceFactory).createDataSource()
    } else {
        CacheDataSource.Factory().setUpstreamDataSourceFactory(httpDataSourceFactory).createDataSource()
    }
}
@get:JvmName("cacheDataSourceFactory")
private val cacheDataSourceFactory by lazy {
    if (simpleCache != null) {
        CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(httpDataSourceFactory).setFlags(2)
    } else {
        CacheDataSource.Factory().setUpstreamDataSourceFactory(httpDataSourceFactory).setFlags(2)
    }
}


// Caches the first video of the list, then continues with the rest one after another.
suspend fun preCacheVideo(videos: ArrayList<String?>?) {
    if (!videos.isNullOrEmpty()) {
        val videoUrl = videos[0]
        // Removes from the caller's list in place, so after a pass the list is empty; e.g. [a,
        // null, b] caches a, skips null, caches b.
        videos.removeAt(0)
        if (!videoUrl.isNullOrBlank()) {
            val uri = Uri.parse(videoUrl)
            val dataSpec = DataSpec(uri)
            val progressListener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
                onCacheEvent(requestLength, bytesCached, newBytesCached)
            }
            // CacheWriter.cache blocks until the download ends, so it runs off the main thread;
            // the next item starts only after this one finishes.
            withContext(Dispatchers.IO) {
                preCache(dataSpec, progressListener)
                preCacheVideo(videos)
            }
        } else {
            preCacheVideo(videos)
        }
    } else
        cachingStarted = false
}

private var cachingStarted = false

/**
 * Calls made while a pass is running are dropped, not queued.
 */
suspend fun preCacheVideosOnce(videos: ArrayList<String?>?) {
    if (!cachingStarted) {
        cachingStarted = true
        preCacheVideo(videos)
    }
}


fun preCache(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener?) {
    preCacheUri(dataSpec, progressListener)
}



/**
 * Any Throwable is logged and swallowed, so one failed URL lets preCacheVideo move on to the next.
 */
private fun preCacheUri(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener?) {
    try {
        CacheWriter(
            cache,
            dataSpec,
            null,
            progressListener
        )
            .cache()
    } catch (ioe: Throwable) {
        Log.e("TestingPreCache", "" + ioe.message)
        ioe.printStackTrace()
    }
}

private fun onCacheEvent(requestLength: Long, bytesCached: Long, newBytesCached: Long) {

}

fun getSimpleCache(): SimpleCache? {
    return simpleCache
}

fun getHttpFactory(): HttpDataSource.Factory {
    return httpDataSourceFactory
}

fun getCacheDataSourceFactory(): CacheDataSource.Factory {
    return cacheDataSourceFactory
}

val cacheDataSource: CacheDataSource.Factory get() = cacheDataSourceFactory
