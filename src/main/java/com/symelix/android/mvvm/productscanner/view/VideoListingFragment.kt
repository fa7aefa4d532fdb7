/*
 * Shows a list of moments fetched by the view model and plays a chosen video in an overlay player.
 * onViewCreated starts collecting the view model's videoFlow, sets up the views, shows the loading
 * bar and requests the list. A Success fills the RecyclerView with an adapter that reports taps
 * back through onScanResult, while a Failure or an empty list shows a toast and leaves the screen.
 * onScanResult feeds playVideo, which builds a new ExoPlayer for each URL and wires the overlay's
 * play, pause and stop controls. Back handling and onStop check whether rootLayout is visible to
 * decide if a video is showing.
 */
package com.symelix.android.mvvm.productscanner.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.VideoMomentsBinding
import com.symelix.android.mvvm.productscanner.adapter.SymeLixMomentsAdapter
import com.symelix.android.mvvm.productscanner.viewholder.ScanResultListener
import com.symelix.android.mvvm.productscanner.viewmodel.VideoListingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.showFragmentToast
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.gson.Gson
import kotlinx.coroutines.launch
import com.symelix.android.mvvm.productscanner.viewmodel.VideoListModel.Failure
import com.symelix.android.mvvm.productscanner.viewmodel.VideoListModel.Success

class VideoListingFragment : BaseFragment(), ScanResultListener {

    /**
     * When true, goBack goes to the home screen instead of popping the back stack, as it does for
     * a deep-link launch; set only through setKeepOnBack.
     */
    private var keepOnBack = false
    /**
     * Created on first use and scoped to this fragment, so it outlives configuration changes
     * together with its flow.
     */
    private val viewModel: VideoListingViewModel by lazy {
        ViewModelProvider(this)[VideoListingViewModel::class.java]
    }

    private lateinit var binding: VideoMomentsBinding

    /**
     * The failure's contents are not read; every failure hides the loader, shows a toast and
     * leaves through goBack.
     */
    private fun showError(failure: Failure) {
        binding.loadingBar.visibility = View.GONE
        showFragmentToast("Please Try Again Later!")
        goBack()
    }

    private fun showMoments(response: Success) {
        binding.loadingBar.visibility = View.GONE
        Log.d("Flow", "Success : " + Gson().toJson(response.response))
        // The adapter is built only when the nested moments list is non-null and has at least one
        // entry; a null anywhere in the chain counts as empty and takes the else branch.
        if (response.response?.data?.symeLixMoments?.symelixMoments.isNullOrEmpty()
                .not()
        ) {

            // Falls back to the built-in template when there is no preferences instance or it
            // holds no message.
            val giftMessage =
                AppPreferences.getExistingInstance()?.videoListingGiftMessage
                    ?: "You have one new message from <name> for your gift"
            // Passing this fragment as the listener routes a tap in the list back through
            // onScanResult into playVideo.
            binding.recyclerView.adapter = SymeLixMomentsAdapter(
                response.response?.data?.symeLixMoments,
                this@VideoListingFragment, giftMessage
            )
        } else {
            showFragmentToast("Please Try Again Later!")
            goBack()

        }
    }

    /**
     * The overlay starts hidden, so handleBackPress and onStop treat the screen as list-only until
     * a video plays.
     */
    private fun setupViews() {
        viewModel.trackCloseEvent()
        AppUtils.loadImage(
            binding.muteIcon,
            AppPreferences.getExistingInstance()?.momentsNavBarIcon,
            false
        )
        AppUtils.loadImage(
            binding.pauseIcon,
            AppPreferences.getExistingInstance()?.momentsNavBarIcon,
            false
        )
        binding.rootLayout.visibility = View.GONE
        // This button leaves the screen through goBack rather than starting playback.
        binding.playButton.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(mView: View) {
        goBack()
    }

    /**
     * A blank URL returns before anything is saved, counted or tracked.
     */
    private fun playVideo(url: String) {
        binding.loadingBar.visibility = View.GONE
        if (!AppUtils.isNotBlank(url))
            return
        viewModel.saveVideoUrl(url)
        viewModel.storeVideoCount()
        viewModel.trackListingView()
        try {
            binding.rootLayout.visibility = View.VISIBLE
            binding.progressBar.visibility = View.VISIBLE
            binding.fullscreenIcon.visibility = View.GONE
            binding.closeIcon.visibility = View.VISIBLE

            // Releases any player from an earlier tap before a new one is attached, so only one
            // player is held at a time.
            binding.playerView.player?.release()
            val mPlayer = context?.let { ExoPlayer.Builder(it).build() }
            binding.playerView.player=mPlayer

            val audioAttributes = AudioAttributes.Builder()
                .setUsage(1)
                .setContentType(3)
                .build()
            // The true flag makes the player handle audio focus itself.
            mPlayer?.setAudioAttributes(audioAttributes, true)
            val mediaItem = MediaItem.fromUri(url)
            mPlayer?.setMediaItem(mediaItem)
            mPlayer?.prepare()
            mPlayer?.setPlayWhenReady(true)

            // Keeps the progress bar in step with buffering and, at the end, leaves the video
            // paused at the start with the play control showing.
            mPlayer!!.addListener(object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, playbackState: Int) {
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                        Player.STATE_READY -> {
                            binding.progressBar.visibility = View.GONE
                        }

                        Player.STATE_ENDED -> {
                            // Rewind and wait for the user to play again
                            binding.playerView.player?.seekTo(0)
                            binding.playerView.player?.pause()
                            binding.fullscreenIcon.visibility = View.VISIBLE
                            binding.closeIcon.visibility = View.GONE
                        }

                        else -> {}
                    }
                }
            })
            // These listeners are set again on every call; each reads binding.playerView.player,
            // so they act on the latest player.
            binding.fullscreenIcon.setOnClickListener {
                onPlayClick(it)
            }
            binding.closeIcon.setOnClickListener {
                onPauseClick(it)
            }
            binding.closeButton.setOnClickListener {
                onStopClick(it)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * fullscreenIcon and closeIcon work as a play/pause pair: one is visible at a time, and each
     * handler swaps them.
     */
    private fun onPlayClick(view: View) {
        binding.playerView.player?.play()
        binding.fullscreenIcon.visibility = View.GONE
        binding.closeIcon.visibility = View.VISIBLE
    }

    private fun onPauseClick(view: View) {
        binding.playerView.player?.pause()
        binding.fullscreenIcon.visibility = View.VISIBLE
        binding.closeIcon.visibility = View.GONE
    }

    /**
     * Stops but does not release the player; release happens on the next playVideo or in
     * onDestroyView.
     */
    private fun onStopClick(view: View) {
        viewModel.trackVideoListingClick()
        binding.playerView.player?.stop()
        binding.rootLayout.visibility = View.GONE
    }

    /**
     * Called from showError, the empty-list path, the button in setupViews and handleBackPress, so
     * binding must already be inflated.
     */
    fun goBack() {
        binding.loadingBar.visibility = View.GONE
        if ((viewModel.fromDeepLink == true) || keepOnBack) {
            AppUtils.goToHome(activity)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * With the overlay open, back only closes the video; a second back then leaves the screen.
     */
    fun handleBackPress() {
        if (binding.rootLayout.visibility == View.VISIBLE) {
            binding.playerView.player?.stop()
            binding.rootLayout.visibility = View.GONE
        } else {
            goBack()
        }
    }

    override fun onScanResult(result: String?) {
        // A null result becomes an empty string, which playVideo ignores as blank.
        playVideo(result ?: "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every later method uses this binding, so nothing may touch binding before onCreateView
        // runs.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_video_listing,
            container,
            false
        )
        setUseDataBinding(true)
        // Reads the deep-link flag from the arguments so goBack can later check
        // viewModel.fromDeepLink.
        viewModel.readDeepLinkFlag(arguments)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Releases the player while the view still exists and clears the reference, so later safe
     * calls see null.
     */
    override fun onDestroyView() {
        binding.playerView.player?.release()
        binding.playerView.player = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Pauses only when the overlay is open and shows the play control, so the user resumes
        // playback by hand after returning.
        if (binding.rootLayout.visibility == View.VISIBLE) {
            binding.playerView.player?.pause()
            binding.fullscreenIcon.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
        binding.loadingBar.visibility = View.VISIBLE
        viewModel.fetchVideoList()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed and restarts
        // with a new view.
        viewLifecycleOwner.lifecycleScope.launch {

            // Only Success and Failure change the screen; any other state is ignored.
            viewModel.videoFlow.collect { state ->
                when (state) {
                    is Success -> showMoments(state)
                    is Failure -> showError(state)
                    else -> {}
                }
            }
        }
    }

    /**
     * This and the methods below return fixed answers: false for every flag, and empty, null or
     * zero for title, subtitle and layout mode.
     */
    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_listing
    }

    fun hasDrawer(): Boolean {
        return false
    }

    fun showBottomBar(): Boolean {
        return false
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    fun keepsStatusBar(): Boolean {
        return false
    }

    override fun getTitle(): String {
        return ""
    }

    fun getTitleRes(): Int {
        return 0
    }

    fun getSubtitle(): String? {
        return null
    }

    fun getSubtitleRes(): Int {
        return 0
    }

    /**
     * Fixed key that identifies this screen to BaseFragment.
     */
    override fun getPageKey(): String {
        return "VideoListingFragment"
    }

    fun getLayoutMode(): Int {
        return 0
    }

    /**
     * Changes where goBack sends the user only if it is set before goBack runs.
     */
    fun setKeepOnBack(value: Boolean) {
        this.keepOnBack = value
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.VIDEO_LISTING_PAGE
    }
}
