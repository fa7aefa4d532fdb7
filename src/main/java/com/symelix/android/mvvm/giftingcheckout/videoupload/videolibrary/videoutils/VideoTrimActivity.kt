/*
 * Reads the source uri and the minimum and maximum seconds from the launching intent. The copy
 * runs on a plain background thread behind a full-screen spinner, and the outcome goes back with
 * setResult before the activity finishes. trim pairs a MediaExtractor that reads the source with a
 * MediaMuxer that writes the new file. It picks the audio and video tracks, then copies their
 * samples from the start until the first sample past the end time.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils

import android.app.Activity
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.nio.ByteBuffer

/**
 * Keeps the first part of the video, at most the maximum seconds, copying its tracks unchanged
 * into an MP4 in the cache folder. A video shorter than the minimum, or one that can't be read,
 * ends the activity cancelled.
 */
class VideoTrimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
        val uri = intent.getStringExtra(VideoTrimmer.EXTRA_VIDEO_URI)
        // Seconds become microseconds, the unit of MediaExtractor sample times: 30 s gives
        // 30,000,000, and a missing extra gives 0.
        val minUs = intent.getLongExtra(VideoTrimmer.EXTRA_MIN_SECS, 0L) * 1_000_000L
        val maxUs = intent.getLongExtra(VideoTrimmer.EXTRA_MAX_SECS, 0L) * 1_000_000L
        // Extraction and muxing block, so they run off the main thread; setResult and finish go
        // back to it through runOnUiThread.
        Thread {
            // A missing uri or any exception ends up as null, which the activity reports as
            // cancelled.
            val path = try {
                uri?.let { trim(Uri.parse(it), minUs, maxUs) }
            } catch (e: Exception) {
                VideoTrimLogger.log("trim failed: ${e.message}")
                null
            }
            runOnUiThread {
                if (path != null) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(VideoTrimmer.EXTRA_TRIMMED_PATH, path))
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }.start()
    }

    private fun trim(uri: Uri, minUs: Long, maxUs: Long): String? {
        val extractor = MediaExtractor()
        val output = File(cacheDir, "trimmed_${System.currentTimeMillis()}.mp4")
        // If setDataSource or the muxer constructor throws, the try/finally below has not been
        // entered yet, so the extractor is released here before rethrowing.
        val muxer = try {
            extractor.setDataSource(this, uri, null)
            MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: Throwable) {
            extractor.release()
            throw e
        }
        try {
            // The longest track's duration stands for the whole video.
            var durationUs = 0L
            val tracks = HashMap<Int, Int>()
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                // Only audio and video tracks are selected and given a muxer track; tracks maps
                // each extractor index to its muxer index.
                if (!mime.startsWith("video/") && !mime.startsWith("audio/")) continue
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = maxOf(durationUs, format.getLong(MediaFormat.KEY_DURATION))
                }
                extractor.selectTrack(i)
                tracks[i] = muxer.addTrack(format)
            }
            // For example, with a 15 s minimum a 10 s clip returns null.
            if (tracks.isEmpty() || durationUs < minUs) return null
            // A maximum of 0 keeps the whole video; a 45 s clip with a 30 s maximum stops at
            // 30,000,000 µs.
            val endUs = if (maxUs > 0) minOf(durationUs, maxUs) else durationUs
            val buffer = ByteBuffer.allocate(2 * 1024 * 1024)
            val info = MediaCodec.BufferInfo()
            // The muxer must start after every addTrack call and before any sample is written.
            muxer.start()
            while (true) {
                info.size = extractor.readSampleData(buffer, 0)
                // A negative size marks the end of the samples; the loop also stops at the first
                // sample, of any track, that falls past endUs.
                if (info.size < 0 || extractor.sampleTime > endUs) break
                info.offset = 0
                info.presentationTimeUs = extractor.sampleTime
                // The extractor's sync flag is mapped to the muxer's key frame flag.
                info.flags = if (extractor.sampleFlags and MediaExtractor.SAMPLE_FLAG_SYNC != 0)
                    MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
                extractor.advance()
            }
            muxer.stop()
            return output.path
        } finally {
            // Both objects are released on every path, including the early null return.
            muxer.release()
            extractor.release()
        }
    }
}
