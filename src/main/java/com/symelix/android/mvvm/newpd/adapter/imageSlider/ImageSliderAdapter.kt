/*
 * Shows a product's media list as pages, one ViewHolder per entry of model.images. Image entries
 * get a visible thumbnail; for video entries, onViewAttachedToWindow rebinds the holder and calls
 * startVideo. startVideo plays the video in a looping VideoView and uses a separate MediaPlayer to
 * write the real length into the adapter's videoDuration. The adapter's playingPosition and
 * videoStartTime record which page is playing and since when. When that page detaches, or
 * stopVideoTracking is called, listener.trackVideoTime gets the duration and the elapsed
 * milliseconds, and both fields are reset.
 */
package com.symelix.android.mvvm.newpd.adapter.imageSlider

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.PdpVideoBinding
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel
import com.symelix.android.mvvm.newpd.util.ProductDetailListener
import com.symelix.android.mvvm.util.AppUtils

class ImageSliderAdapter(
    val listener: ProductDetailListener,
    val model: PdpImageSliderModel?,
    var videoDuration: Long,
) :
    RecyclerView.Adapter<ImageSliderAdapter.ImageSliderViewHolder>() {
    /**
     * Wall-clock start of the tracked video in milliseconds; elapsed time is the current time
     * minus this, and 0 means nothing is tracked.
     */
    private var videoStartTime: Long = 0
    /**
     * Adapter position of the video being timed, or -1 when none is.
     */
    private var playingPosition = -1

    companion object

    /**
     * Reports the elapsed time at most once per started video, because the reset makes later calls
     * do nothing. For example, a start at 10000 and a call at 25000 report 15000 with the current
     * videoDuration.
     */
    fun stopVideoTracking() {
        if (playingPosition != -1) {
            listener.trackVideoTime(videoDuration, System.currentTimeMillis() - videoStartTime)
            playingPosition = -1
            videoStartTime = 0L
        }
    }

    /**
     * Inner, so it can read the adapter's model and overwrite its videoDuration from startVideo.
     */
    inner class ImageSliderViewHolder(val binding: PdpVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var duration = 0L
        /**
         * Stays -1 until bind runs, and startVideo does nothing while it is negative.
         */
        private var position = -1

        /**
         * Hides all three views and stops any playback left on a recycled holder first, so a page
         * only shows what its current entry needs.
         */
        fun bind(pdListener: ProductDetailListener, position: Int, duration: Long) {
            Log.d("jordan", "on bind")
            this.duration = duration
            this.position = position
            binding.sliderModel = model
            binding.sliderPosition = position
            // Holds the entry's type, or the text "null" when there is none;
            // onViewAttachedToWindow checks its prefix to decide whether to start a video.
            binding.thumbnailUrl = model?.images?.get(position)?.type ?: "null"
            binding.pdpMediaHelper = pdListener
            binding.thumbnailView.visibility = View.GONE
            binding.videoView.visibility = View.GONE
            binding.loadingBar.visibility = View.GONE

            if (binding.videoView.isPlaying)
                binding.videoView.stopPlayback()

            if (model != null && model.images != null) {
                val images = model.images
                // An entry with a blank URL or blank type leaves every view GONE.
                if (images.isNotEmpty() && images.get(
                        position
                    ) != null && AppUtils.isNotBlank(images.get(position)?.imageUrl) && AppUtils.isNotBlank(
                        images.get(position)?.type
                    )
                ) {
                    // The prefix check ignores case, so a type such as "Image/png" counts as an
                    // image.
                    if (images.get(position)?.type?.startsWith("image", ignoreCase = true) == true) {
                        binding.thumbnailView.visibility = View.VISIBLE
                        binding.videoView.visibility = View.GONE
                        binding.videoUrl = images.get(position)?.imageUrl
                    } else if (images.get(position)?.type?.startsWith("video", ignoreCase = true) == true) {
                    }
                }
            }
        }

        /**
         * Depends on bind having set position. Playback uses the VideoView, while the MediaPlayer
         * only prepares the same URL to read its length.
         */
        fun startVideo() {
            Log.d("jordan", "on start video")

            if (binding.videoView.isPlaying)
                binding.videoView.stopPlayback()

            binding.videoView.visibility = View.GONE
            binding.thumbnailView.visibility = View.GONE
            binding.loadingBar.visibility = View.GONE

            if (model != null && model.images != null) {
                val images = model.images
                if (images.isNotEmpty() && position >= 0 && images.get(position) != null &&
                    AppUtils.isNotBlank(images.get(position)?.imageUrl) && AppUtils.isNotBlank(
                        images.get(position)?.type
                    )
                ) {
                    // Separate player, only used to read the video's duration
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setDataSource(images[position]?.imageUrl)
                    binding.loadingBar.visibility = View.VISIBLE
                    binding.videoUrl = ""
                    binding.videoView.visibility = View.VISIBLE
                    mediaPlayer.setOnPreparedListener {
                        // The duration is in milliseconds and replaces the adapter-wide value that
                        // is later passed to trackVideoTime; if tracking stops before this runs,
                        // the older value is reported.
                        videoDuration = mediaPlayer.duration.toLong()
                        binding.loadingBar.visibility = View.GONE
                        mediaPlayer.release()
                    }
                    mediaPlayer.prepareAsync()
                    binding.videoView.setVideoPath(images[position]?.imageUrl)
                    binding.videoView.setVideoURI(Uri.parse(images[position]?.imageUrl))
                    // Seeks to 1 ms so the first frame is shown before playback.
                    binding.videoView.seekTo(1)
                    binding.videoView.requestFocus()
                    // Posted, so start runs after the calls queued ahead of it on the view's
                    // message queue.
                    binding.videoView.post { binding.videoView.start() }
                    // Loop the video
                    binding.videoView.setOnCompletionListener {
                        binding.videoView.start()
                    }

                    // Either prepared listener may hide the loading bar, whichever fires first.
                    binding.videoView.setOnPreparedListener { it ->
                        binding.loadingBar.visibility = View.GONE
                    }
                }
            }
        }


    }

    override fun onBindViewHolder(holder: ImageSliderViewHolder, position: Int) {
        holder.bind(listener, position, videoDuration)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageSliderViewHolder {
        // Not attached to the parent here, because RecyclerView adds the item view itself.
        val itemBinding: PdpVideoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_pdp_viewpager, parent, false
        )
        return ImageSliderViewHolder(itemBinding)
    }

    override fun onViewAttachedToWindow(holder: ImageSliderViewHolder) {
        Log.d("jordan", "on view attached")
        super.onViewAttachedToWindow(holder)

        // Only starts when the bound type is a video and nothing is playing. It rebinds first
        // so the holder's position matches adapterPosition.
        if (holder.binding.thumbnailUrl?.startsWith("video", ignoreCase = true) == true && !holder.binding.videoView.isPlaying) {
            holder.bind(listener, holder.adapterPosition, videoDuration)
            holder.startVideo()

            // Starts a new timing window and replaces any earlier one without reporting it.
            playingPosition = holder.adapterPosition
            videoStartTime = System.currentTimeMillis()
        }
    }

    override fun onViewDetachedFromWindow(holder: ImageSliderViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Log.d("jordan", "on de-attached")
        // Only the tracked page reports. For example, attached at 1000 and detached at 8000
        // reports 7000.
        if (holder.adapterPosition == playingPosition) {
            listener.trackVideoTime(videoDuration, System.currentTimeMillis() - videoStartTime)
            playingPosition = -1
            videoStartTime = 0
        }
    }

    override fun getItemCount(): Int {
        // A null model or a null image list gives zero pages.
        return model?.images?.size ?: 0
    }
}
