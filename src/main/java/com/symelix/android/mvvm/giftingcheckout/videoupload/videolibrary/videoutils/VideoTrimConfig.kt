package com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils

/** How the trimmer bounds the kept part of a video. */
enum class VideoTrimConfig {
    /** The kept part lasts between the minimum and maximum seconds given to the trimmer. */
    MIN_MAX_DURATION
}
