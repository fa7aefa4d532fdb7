/*
 * Downloads an image and wraps it as a BitmapDrawable using the system Resources. drawableFromUrl
 * blocks while it connects, reads and decodes. drawableFromUrlAsync runs the same work on
 * Dispatchers.IO and suspends until it completes, so it can be called from the main thread.
 */
package com.symelix.android.mvvm.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

private val exceptionHandler = CoroutineExceptionHandler { context, exception ->
    LogUtils.logError("ImageUtils", "Coroutine Exception: ${exception.localizedMessage}")
}

@Throws(IOException::class)
fun drawableFromUrl(url: String?): Drawable? {
    if(url == null)
        return null
    val x: Bitmap
    // A malformed string throws MalformedURLException, and a non-HTTP URL fails this cast.
    val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
    x = try {
        connection.connect()
        val input: InputStream = connection.inputStream
        input.use { BitmapFactory.decodeStream(it) }
    } finally {
        connection.disconnect()
    }
    return BitmapDrawable(Resources.getSystem(), x)
}

/**
 * An exception thrown by the download is rethrown to the caller by await.
 */
suspend fun drawableFromUrlAsync(url: String?): Drawable? {
    return GlobalScope.async(Dispatchers.IO + exceptionHandler) {
        drawableFromUrl(url)
    }.await()
}
