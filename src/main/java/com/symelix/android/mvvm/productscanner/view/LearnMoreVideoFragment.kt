/*
 * Plays one video with ExoPlayer inside the fragment's own layout. Callers may set videoUrl,
 * isPreloaded and isPlayRequested before the view exists; setupPlayer reads them once from
 * onViewCreated. A player listener drives the loading bar and the pause/resume icons, rewinds on
 * end, and on error shows a toast and leaves the screen after a second. The visibility of controls
 * serves as the flag that playback UI is active: playButton, errors and onBackPressed hide it,
 * while onStop and onBackPressed check it. The player is released in onDestroyView and rebuilt on
 * the next view.
 */
package com.symelix.android.mvvm.productscanner.view

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.VideoPlayerBinding3
import com.symelix.android.mvvm.productscanner.viewmodel.ScannerTrackingViewModel
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.showErrorToast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes

class LearnMoreVideoFragment : BaseFragment() {
    private lateinit var binding: VideoPlayerBinding3
    private val viewModel by lazy { (ViewModelProviders.of(this).get(ScannerTrackingViewModel::class.java)) }
    private var videoUrl = ""
    /**
     * When false, setupPlayer tracks a video play and loads the mute icon; the value is also
     * passed to trackLearnMore.
     */
    var isPreloaded=false
    /**
     * When true, setupPlayer additionally tracks an account view.
     */
    var isPlayRequested=false
    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PRODUCT_SCAN_PAGE


    override fun getAnalyticsParams(): HashMap<String, String> = hashMapOf("CurrentPage" to "Product Scan Page")


    override fun getPageKey(): String = "ProductScannerFragment"

    override fun hasBackButton(): Boolean = false

    override fun isFullScreen(): Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_video_listing

    fun setVideoUrl(url: String) {
        videoUrl = url
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The returned view comes from this binding of fragment_learn_more_video_lyt, not from the
        // super call's result.
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_learn_more_video_lyt, container, false)
        setUseDataBinding(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
    }
    private fun setupPlayer() {
        if (!isPreloaded) {
            viewModel.trackVideoPlay(false)
        }
        if (isPlayRequested) {
            viewModel.trackMyAccountView()
        }
        // The stored learn-more address is used unless preferences or the value are null, in which
        // case the fixed address applies; a videoUrl accepted by isValidString overrides both.
        var url =  AppPreferences.getExistingInstance()?.scanLearnMoreUrl?:"https://cdn.shop.example/media/static/images/App-gift/Cart-Gifting.mp4"
        if (CommonUtils.isValidString(videoUrl))
            url = videoUrl

        // Any exception during setup, including the null assertion on player when there is no
        // context, is only printed, leaving the views as set so far.
        try {
            binding.controls.visibility = View.VISIBLE
            if (!isPreloaded) {
                CommonUtils.loadImage(binding.muteIcon, AppPreferences.getExistingInstance()?.momentsNavBarIcon, false)
            }
            binding.loadingBar.visibility = View.VISIBLE
            binding.fullscreenIcon.visibility = View.GONE
            binding.closeIcon.visibility = View.VISIBLE
            // A new player per view; null when the fragment has no context.
            val player = context?.let { ExoPlayer.Builder(it).build() }

            binding.playerView.player = player
            val audioAttributes =
                AudioAttributes.Builder().setUsage(1).setContentType(3).build()
            // The second argument lets the player manage audio focus itself.
            player?.setAudioAttributes(audioAttributes, true)

            val videoItem = MediaItem.fromUri(url)
            player?.setMediaItem(videoItem)
            player?.prepare()
            // Playback starts on its own once prepared.
            player?.setPlayWhenReady(true)
            player!!.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    CommonUtils.log("video_debug", "Play State : $playbackState")
                    // 2: buffering, 3: ready, 4: ended
                    when (playbackState) {
                        2 -> {
                            binding.loadingBar.visibility = View.VISIBLE
                        }

                        3 -> {
                            binding.loadingBar.visibility = View.GONE
                        }

                        // After the end the video rewinds and pauses, so fullscreenIcon then acts
                        // as replay; the icons end in the same state as after a closeIcon tap.
                        4 -> {
                            binding.playerView.player?.seekTo(0)
                            binding.playerView.player?.pause()
                            binding.fullscreenIcon.visibility = View.VISIBLE
                            binding.closeIcon.visibility = View.GONE
                        }
                    }
                }

                // Stops playback, then after 1000 ms hides the controls and pops the back stack;
                // the handler uses the looper of the thread that runs this callback.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    CommonUtils.log("video_debug", "Play State : $error")
                    context?.let {
                        "Order syncing in progress. Video preview may take a moment.".showErrorToast(
                            it,0
                        )
                    }
                    binding.playerView.player?.stop()
                    Handler().postDelayed({
                        binding.controls.visibility = View.GONE
                        activity?.supportFragmentManager?.popBackStack()
                    }, 1000)

                }
            })

            // fullscreenIcon resumes and closeIcon pauses; each swaps the two icons so only one
            // shows.
            binding.fullscreenIcon.setOnClickListener {
                binding.playerView.player?.play()
                binding.fullscreenIcon.visibility = View.GONE
                binding.closeIcon.visibility = View.VISIBLE
            }
            binding.closeIcon.setOnClickListener {
                binding.playerView.player?.pause()
                binding.fullscreenIcon.visibility = View.VISIBLE
                binding.closeIcon.visibility = View.GONE
            }
            // Leaves the screen: playback stops, controls are hidden, and the tap is tracked with
            // isPreloaded.
            binding.playButton.setOnClickListener {
                binding.playerView.player?.stop()
                binding.controls.visibility = View.GONE
                viewModel.trackLearnMore(isPreloaded)
                activity?.supportFragmentManager?.popBackStack()
            }

        }catch (e:Exception){
            e.printStackTrace()
        }

    }
    /**
     * Not an override, so the host must call it; playback is stopped only while controls show, but
     * the back stack is always popped.
     */
    fun onBackPressed() {
        if (binding.controls.visibility == View.VISIBLE) {
            binding.playerView.player?.stop()
            binding.controls.visibility = View.GONE
        }
        activity?.supportFragmentManager?.popBackStack()
    }
    override fun onResume() {
        super.onResume()
    }
    override fun onDestroyView() {
        // Released before super and cleared so the PlayerView keeps no released player.
        binding.playerView.player?.release()
        binding.playerView.player = null
        super.onDestroyView()
    }
    override fun onStop() {
        // Pauses and shows the resume icon; nothing in onResume restarts playback, so the user
        // resumes by tapping fullscreenIcon.
        if (binding.controls.visibility == View.VISIBLE) {
            binding.playerView.player?.pause()
            binding.fullscreenIcon.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
        }
        super.onStop()
    }
}
