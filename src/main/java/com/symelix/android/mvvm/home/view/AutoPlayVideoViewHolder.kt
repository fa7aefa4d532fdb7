/*
 * Plays a looping hero video inside a home list row and reports playback and taps to a listener.
 * bind stores the listener, fills the data binding, starts the video from the model's URL and
 * sizes the circular arrow area. The player callbacks then hide the progress bar once the clip is
 * prepared or fails, and restart the clip in a loop. The listener is kept in a field between bind
 * and these callbacks, so each bind replaces the listener of whatever item the row showed before.
 */
package com.symelix.android.mvvm.home.view

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.databinding.AutoPlayVideoBinding
import com.symelix.android.mvvm.home.models.AutoPlayVideoWidgetModel
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils

/**
 * The holder registers itself as the video view's completion, prepared and error listener, so all
 * three player callbacks below land here.
 */
class AutoPlayVideoViewHolder(private val binding: AutoPlayVideoBinding) :
    BaseHomeViewHolder(binding.root), MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    private var callback: AutoPlayVideoListener? = null

    /**
     * Sizes contentLayout as a square from heightDp and the divider as a square from 24. Both go
     * through AppUtils.scaleToScreenWidthFloat, and the non-null assertions throw if that returns
     * null.
     */
    private fun applyArrowSizing(heightDp: Float) {
        val size = AppUtils.scaleToScreenWidthFloat(heightDp)

        binding.contentLayout.layoutParams?.apply {
            height = size!!.toInt()
        }
        binding.contentLayout.layoutParams?.apply {
            width = size!!.toInt()
        }

        val arrowSize = AppUtils.scaleToScreenWidthFloat(24F)

        binding.divider.layoutParams?.apply {
            height = arrowSize!!.toInt()
        }
        binding.divider.layoutParams?.apply {
            width = arrowSize!!.toInt()
        }
        // The background is set on every bind, so a recycled row always shows the arrow drawable.
        binding.divider.background = ContextCompat.getDrawable(
            binding.contentLayout.context,
            R.drawable.arrow_for_circle
        )
    }

    private fun setupVideo(model: AutoPlayVideoWidgetModel?, position: Int) {
        Log.d("AutoPlayVideo", "setup video")
        // A null or blank URL stops playback and hides the video view and the loader.
        if (AppUtils.isNotBlank(model?.videoUrl)) {
            // The loader stays visible until onPrepared, or one of the error codes listed in
            // onError, hides it.
            showLoader()
            binding.videoView.visibility = View.VISIBLE

            binding.videoView.setOnClickListener { onPlayClicked(this, position, model, it) }
            // Playing is reported as soon as playback is requested, before the player has
            // prepared.
            callback?.onVideoPlaybackChanged(true, binding)
            binding.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.videoView.layoutParams.height = AppUtils.scaleToScreenWidthFloat(444f)!!.toInt()
            binding.videoView.setVideoPath(model?.videoUrl)
            binding.videoView.requestFocus()
            binding.videoView.start()
            binding.videoView.setOnCompletionListener(this)
            binding.videoView.setOnPreparedListener(this)
            binding.videoView.setOnErrorListener(this)
        } else {
            // Stops any playback left over from an item this view showed earlier before the view
            // is hidden.
            binding.videoView.stopPlayback()
            binding.videoView.visibility = View.GONE
            hideLoader()
        }
    }

    private fun onPlayClicked(
        carouselVideoViewHolder: AutoPlayVideoViewHolder,
        position: Int,
        model: AutoPlayVideoWidgetModel?,
        it: View?
    ) {
        // Forwards the tap with the position given at bind time and the bound model.
        carouselVideoViewHolder.callback?.onVideoClicked(position, model)
    }

    /**
     * Only HomeViewType.AutoPlayHeroBanner sets the model and starts the video. Any other type
     * leaves the previous model in the binding, while arrow sizing runs for every type.
     */
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        callback = listener
        binding.listener = listener
        binding.index = absoluteAdapterPosition
        (viewType as? HomeViewType.AutoPlayHeroBanner)?.let {
            binding.autoPlayModel = it.autoPlayHeroBanner
            setupVideo(it.autoPlayHeroBanner, position)
        }
        applyArrowSizing(56f)
    }

    override fun onCompletion(player: MediaPlayer?) {
        Log.d("AutoPlayVideo", "setup video-completion")
        callback?.onVideoPlaybackChanged(true, binding)
    }

    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
        Log.d("AutoPlayVideo", "setup video-->error")
        // Only these four error codes hide the loader. Any other code leaves it showing.
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN || what == MediaPlayer.MEDIA_ERROR_IO || what == MediaPlayer.MEDIA_ERROR_TIMED_OUT || what == MediaPlayer.MEDIA_ERROR_UNSUPPORTED) {
            hideLoader()
        }
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true
    }

    override fun onPrepared(player: MediaPlayer?) {
        Log.d("AutoPlayVideo", "setup video-->on prepared")
        hideLoader()
        // Playback starts again once the player is prepared, and looping makes the clip repeat
        // instead of ending.
        binding.videoView.start()
        player?.setLooping(true)
    }

    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        Log.d("AutoPlayVideo", "setup video--hide load")
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Callbacks from this holder to its host. The holder calls onVideoPlaybackChanged and
     * onVideoClicked.
     */
    interface AutoPlayVideoListener {

        // Notify parent about playback state
        fun onVideoPlaybackChanged(isPlaying: Boolean, binding: AutoPlayVideoBinding)

        fun onVideoClicked(position: Int?, model: AutoPlayVideoWidgetModel?)
        fun onVideoSelected(position: Int?, model: AutoPlayVideoWidgetModel?)
    }
}
