/*
 * Holds the intent extra keys shared with VideoTrimActivity, and a builder that gathers the
 * minimum and maximum seconds, both 0 until set, before launching.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * Entry point of the video trimmer: `activity(uri)` builds the request, `start` opens
 * [VideoTrimActivity], and [getTrimmedVideoPath] reads the trimmed file's path from its result.
 */
object VideoTrimmer {
    const val EXTRA_VIDEO_URI = "trim_video_uri"
    const val EXTRA_MIN_SECS = "trim_min_secs"
    const val EXTRA_MAX_SECS = "trim_max_secs"
    const val EXTRA_TRIMMED_PATH = "trimmed_video_path"

    fun activity(uri: String?): Builder = Builder(uri)

    fun getTrimmedVideoPath(data: Intent?): String? = data?.getStringExtra(EXTRA_TRIMMED_PATH)

    class Builder(private val uri: String?) {
        private var trimType = VideoTrimConfig.MIN_MAX_DURATION
        private var minSecs = 0L
        private var maxSecs = 0L

        fun setTrimType(type: VideoTrimConfig): Builder = apply { trimType = type }

        // The maximum arrives as an Int and is widened to Long to match the type of the minimum's
        // extra.
        fun setMinToMax(min: Long, max: Int): Builder = apply {
            minSecs = min
            maxSecs = max.toLong()
        }

        // The fragment must be attached, because requireContext throws otherwise; the result
        // reaches whatever callback the launcher was registered with.
        fun start(fragment: Fragment, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(fragment.requireContext(), VideoTrimActivity::class.java)
                .putExtra(EXTRA_VIDEO_URI, uri)
                .putExtra(EXTRA_MIN_SECS, minSecs)
                .putExtra(EXTRA_MAX_SECS, maxSecs)
            launcher.launch(intent)
        }
    }
}
