/*
 * Shows one tutorial card with a title, notes, a placeholder image and an inline video, and
 * switches between the placeholder and the video frame. `bind` loads a tutorial and resets the
 * saved position, so it must run before any click: `tutorial` is lateinit and `onClick` reads it.
 * A tap on the placeholder plays from `savedPosition`, and a tap on the video frame pauses and
 * saves that position. When the video finishes, `onCompletion` goes back to the placeholder and
 * resets the position to zero.
 */
package com.symelix.android.mvvm.emi.view.viewholder

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.emi.model.Tutorial

class TutorialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener {


    /**
     * Set only by `bind`; a click that arrives before the first `bind` throws, because `onClick`
     * reads `tutorial.video`.
     */
    private lateinit var tutorial: Tutorial

    private val tvTitle: TextView = itemView.findViewById<TextView>(R.id.tv_title)!!
    private val tvContent: TextView = itemView.findViewById<TextView>(R.id.tv_content)!!
    private val videoView: VideoView = itemView.findViewById<VideoView>(R.id.video_view)!!
    private val ivPlaceholder: ImageView = itemView.findViewById<ImageView>(R.id.iv_placeholder)!!
    private val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)!!
    private val flRootVideo: FrameLayout = itemView.findViewById<FrameLayout>(R.id.fl_root_video)!!

    /**
     * Playback position in milliseconds, as `VideoView.currentPosition` reports it; zero means the
     * next play starts from the beginning.
     */
    private var savedPosition = 0

    /**
     * The holder itself takes both click targets and both player callbacks; they are registered
     * once and stay in place across every later `bind`.
     */
    init {
        ivPlaceholder.setOnClickListener(this)
        videoView.setOnPreparedListener(this)
        videoView.setOnCompletionListener(this)
        flRootVideo.setOnClickListener(this)
    }

    private fun trackVideoPlay(context: Context, videoName: String) {
        val property = HashMap<String, Any>()
        property["VideoName"] = videoName

        AnalyticsTracker.trackEventWithPrefix(
            context,
            TrackingEvent(
                AnalyticsEvent.LDP_PLAY_VIDEO, property
            ), "LDP"
        )
    }

    fun bind(tutorial: Tutorial) {
        this.tutorial = tutorial
        // A recycled holder may still hold a paused position from another tutorial, so each bind
        // starts from zero.
        savedPosition = 0
        tvTitle.text = tutorial.title
        tvContent.text = tutorial.notes
        tutorial.video?.let { videoUrl ->
            videoView.setVideoURI(Uri.parse(videoUrl))
            videoView.requestFocus()
        }
        tutorial.imageUrl?.let { imageUrl ->
            AppUtils.loadImage(ivPlaceholder, imageUrl, true)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_placeholder -> {
                // The spinner shows only on a start from zero; on a resume it stays hidden, and
                // `onPrepared` hides it once the player is ready.
                progressBar.visibility = if (savedPosition == 0) View.VISIBLE else View.GONE
                ivPlaceholder.visibility = View.GONE
                val params = videoView.layoutParams
                // Gives the video's layout params the placeholder's current height.
                params.height = ivPlaceholder.height
                flRootVideo.visibility = View.VISIBLE
                videoView.seekTo(savedPosition)
                videoView.requestFocus()
                videoView.start()
                // An analytics event is sent on every play tap, but only when the tutorial has a
                // video URL.
                tutorial.video?.let {
                    trackVideoPlay(
                        v.context,
                        it
                    )
                }
            }

            R.id.fl_root_video -> {
                ivPlaceholder.visibility = View.VISIBLE
                flRootVideo.visibility = View.GONE
                // The position is read before pausing so that the next placeholder tap resumes
                // from this point.
                savedPosition = videoView.currentPosition
                videoView.pause()
            }
        }

    }

    override fun onPrepared(mp: MediaPlayer) {
        progressBar.visibility = View.GONE
        flRootVideo.visibility = View.VISIBLE
    }

    override fun onCompletion(mp: MediaPlayer) {
        // Completion returns to the placeholder like a tap on the frame does, but the position
        // goes back to the start.
        savedPosition = 0
        ivPlaceholder.visibility = View.VISIBLE
        flRootVideo.visibility = View.GONE
    }

}
