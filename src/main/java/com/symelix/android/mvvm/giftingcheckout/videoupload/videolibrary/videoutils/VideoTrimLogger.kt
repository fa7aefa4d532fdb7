/*
 * Writes trimmer debug messages to logcat, tagged VideoTrimmer.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils

import android.util.Log

object VideoTrimLogger {
    fun log(message: String) {
        Log.d("VideoTrimmer", message)
    }
}
