package com.symelix.android.mvvm.giftingcheckout.videoupload.view

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.VideoPlayerBinding2
import com.symelix.android.mvvm.giftingcheckout.CartProgress
import com.symelix.android.mvvm.giftingcheckout.CartView
import com.symelix.android.mvvm.giftingcheckout.TopBar
import com.symelix.android.mvvm.giftingcheckout.sendCartAnalytics
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.VideoWidgetTypeModels
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.view.MakeItSpecialFragment
import com.symelix.android.mvvm.giftingcheckout.videoupload.VideoUploadState
import com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils.VideoTrimConfig
import com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils.VideoTrimLogger
import com.symelix.android.mvvm.giftingcheckout.videoupload.videolibrary.videoutils.VideoTrimmer
import com.symelix.android.mvvm.giftingcheckout.videoupload.viewmodel.VideoUploadViewModel
import com.symelix.android.mvvm.util.dpToPx
import com.symelix.android.mvvm.util.isValidString
import com.symelix.android.mvvm.util.printLog
import com.symelix.android.mvvm.util.showMessage
import com.symelix.android.mvvm.util.showToast
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import java.io.File
import kotlinx.coroutines.launch

/**
 * Registers itself as the MakeItSpecialFragment listener through setListener when it opens that
 * fragment.
 */
class GiftingVideoUploadFragment : BaseFragment(), MakeItSpecialFragment.Listener {
    /**
     * onCreateView inflates this same layout itself through DataBindingUtil.
     */
    override fun getLayoutId(): Int = R.layout.fragment_gifting_video_upload
    /**
     * Assigned in onCreateView and never cleared, so every handler here, including onStop and
     * onDestroy, relies on onCreateView having run first.
     */
    lateinit var mBinding: VideoPlayerBinding2

    /**
     * Source video from the picker or camera result, and the path-derived file set alongside it in
     * setVideoUri.
     */
    private var videoUri: Uri? = null
    private var videoFile: File? = null
    /**
     * Output of the trimmer; selectedFile wraps it and is the file that handlePresignedUrl uploads
     * and that shareVideo sends when set.
     */
    private var trimmedPath: String? = null
    private var selectedFile : File? = null

    /**
     * Set in onCreate and cleared only by the cached-data branch of onViewCreated, so that branch
     * can run at most once per fragment instance; a view recreated from the back stack takes the
     * fresh-load path.
     */
    private var isPendingInit = false

    // Set once the know-more video has been auto played, so it is not played again
    private var isKnowMoreAutoPlayed = false

    /**
     * Scoped to this fragment, so the view model and its cached data outlive a destroyed view
     * while the fragment stays on the back stack.
     */
    private val videoUploadViewModel: VideoUploadViewModel by lazy {
        ViewModelProvider(this)[VideoUploadViewModel::class.java]
    }
    /**
     * Holds only the most recent dialog; showProgress overwrites it, so dismiss() reaches only the
     * last one shown.
     */
    private var progressDialog: Dialog? = null

    /**
     * Distinct request codes route results: STORAGE_READ belongs to the gallery route,
     * STORAGE_WRITE to the storage step of the camera route, CAMERA to the camera permission, and
     * the last two to the capture and pick results.
     */
    private val REQUEST_STORAGE_READ = 75
    private val REQUEST_STORAGE_WRITE = 76
    private val REQUEST_CAMERA = 77
    private val REQUEST_VIDEO_CAPTURE = 78
    private val REQUEST_PICK_VIDEO = 79

    /**
     * Defaults to 30 and is replaced by the widget's maxVideoLimit; the same value feeds the "(Max
     * N secs)" label, the camera duration limit and the trimmer's upper bound.
     */
    private var maxDurationSecs = 30

    /**
     * Called once per view from onViewCreated; the two hvideoView callbacks swap the x2/iv10
     * overlay between prepared and completed playback.
     */
    private fun bindClickListeners() {

        mBinding.hvideoView.setOnCompletionListener { onPlaybackCompleted(it) }

        mBinding.hvideoView.setOnPreparedListener { onPlaybackPrepared(it) }

        mBinding.iv10.setOnClickListener {
            onPlayClicked(it)
        }

        mBinding.sp2.setOnClickListener {
            onShareClicked(it)
        }

        mBinding.textView1.setOnClickListener {
            onDeleteClicked(it)
        }

        mBinding.constraintLayout2.setOnClickListener {
            onGalleryClicked(it)
        }

        mBinding.sp.setOnClickListener {
            onCameraClicked(it)
        }

        mBinding.s30sec.setOnClickListener {
            onUploadClicked(it)
        }
    }
    /**
     * An empty videoUrl means no uploaded video, which keeps the upload layout and skip button; an
     * empty knowMoreUrl turns every explainer play request into a no-op.
     */
    private var videoUrl : String = ""
    private var knowMoreUrl : String = ""
    private var videoName: String = ""
    private var videoLabel: String = ""

    /**
     * Hides the overlay text and icon once playback is prepared; onPlaybackCompleted shows them
     * again.
     */
    private fun onPlaybackPrepared(it: MediaPlayer?) {
        mBinding.x2.visibility = View.GONE
        mBinding.iv10.visibility = View.GONE
    }

    /**
     * Plays the uploaded video in full-screen layout; playVideo returns at once when videoUrl is
     * empty.
     */
    private fun onPlayClicked(it: View?) {

                    playVideo(videoUrl, true,false)

    }

    private fun onShareClicked(it: View?) {
                    shareVideo()

    }

    private fun onDeleteClicked(it: View?) {

                    clearVideo()

    }

    /**
     * Gallery route: tracks the click, then runs the storage permission check, which ends in
     * pickVideoFromGallery.
     */
    private fun onGalleryClicked(it: View?) {
                    videoUploadViewModel.trackUploadClick()
                    requestGalleryPermission()

    }

    /**
     * Camera route: storage permission first, then camera permission, then the capture intent,
     * each step reached from the previous grant.
     */
    private fun onCameraClicked(it: View?) {

                    videoUploadViewModel.trackUploadView()
                    requestCameraPermissionForGallery()

    }

    /**
     * Opens the explainer in the small card layout without marking it auto-played, so a manual
     * play does not stop the automatic one.
     */
    private fun onUploadClicked(view: View) {
        playKnowMoreVideo(false)
    }

    private fun onPlaybackCompleted(it: MediaPlayer?) {
        mBinding.x2.visibility = View.VISIBLE
        mBinding.iv10.visibility = View.VISIBLE
    }

    /**
     * Shows the overlay and plays videoUrl in a newly built ExoPlayer. isFromUser picks
     * full-screen on black, with relativeLayout visible, or a fixed 175 by 311 dp card on a
     * transparent background; isFromUploadAndSee only reaches analytics. The overlay click
     * listeners are set again on every call, so they capture this call's flags. An invalid URL
     * returns before any view changes.
     */
    private fun playVideo(videoUrl: String, isFromUser: Boolean, isFromUploadAndSee: Boolean) {

        if(!videoUrl.isValidString())
            return
        try {
            mBinding.xxrl.visibility = View.VISIBLE
            mBinding.relativeLayout1.visibility = View.VISIBLE
            mBinding.relativeLayout.visibility = View.GONE
            mBinding.xvideoThumbnailProgress.visibility = View.VISIBLE
            mBinding.iv15.visibility = View.GONE
            // Releases the previous player before a new one is attached, so only one player at a
            // time is held by the view.
            mBinding.videoView.player?.release()
            val exoPlayer = context?.let { ExoPlayer.Builder(it).build() }
            // Full-screen layout: zero padding, black background, video view stretched to its
            // parent with letterboxing from RESIZE_MODE_FIT.
            if (isFromUser) {
                videoUploadViewModel.trackVideoUrlChk(videoUrl)
                mBinding.xxrl.setBackgroundColor(Color.parseColor("#000000"))
                mBinding.xxrl.setPadding( 0, 0, 0, 0)
                mBinding.relativeLayout1.visibility = View.GONE
                mBinding.relativeLayout.visibility = View.VISIBLE
                mBinding.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.videoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

            }
            else {
                // Card layout: transparent background, 40 px left and 160 px bottom padding, and
                // the card and video sized from dp through dpToPx.
                mBinding.xxrl.setBackgroundColor(Color.parseColor("#00000000"))
                mBinding.relativeLayout1.visibility = View.VISIBLE
                mBinding.relativeLayout.visibility = View.GONE
                mBinding.xxrl.setPadding(40,0,0,160)
                mBinding.relativeLayout1.layoutParams.width = dpToPx(context, 175f)
                mBinding.relativeLayout1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding.videoView.layoutParams.width = dpToPx(context, 175f)
                mBinding.videoView.layoutParams.height = dpToPx(context, 311f)
                mBinding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // The view holds the only reference to the player; later calls, onDestroyView and the
            // overlay buttons reach it through mBinding.videoView.player.
            mBinding.videoView.player = exoPlayer;
            val audioAttributes: AudioAttributes =
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()
            // Passing true lets ExoPlayer manage audio focus, so playback pauses when another app
            // takes focus.
            exoPlayer?.setAudioAttributes(audioAttributes,true)
            val mediaItem = MediaItem.fromUri(videoUrl)

            exoPlayer?.setMediaItem(mediaItem);
            exoPlayer?.prepare();
            // Starts playback as soon as enough data is buffered, without a separate play call.
            exoPlayer?.playWhenReady = true;

            exoPlayer!!.addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // The spinner shown at the start of this method stays until the first
                        // ready state.
                        Player.STATE_READY -> {
                            mBinding.xvideoThumbnailProgress.visibility = View.GONE
                        }

                        Player.STATE_ENDED -> {
                            // Rewind and show the play icon once playback ends
                            mBinding.videoView.player?.seekTo(0)
                            mBinding.videoView.player?.pause()
                            mBinding.iv15.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                }
            })


            // Pauses only when the player is playing and the play icon is hidden; every other case
            // plays and hides the icon. For example, after playback ends isPlaying is false, so a
            // tap resumes from 0.
            mBinding.vh.setOnClickListener {
                if (mBinding.videoView.player?.isPlaying == true && mBinding.iv15.visibility == View.GONE){
                    mBinding.videoView.player?.pause()
                    mBinding.iv15.visibility = View.VISIBLE
                }else{
                    mBinding.videoView.player?.play()
                    mBinding.iv15.visibility = View.GONE
                }
            }

            // Expands the card into the full-screen layout in place, keeping the same player and
            // position.
            mBinding.go.setOnClickListener {
                videoUploadViewModel.trackLearnHowClick(isFromUploadAndSee)
                mBinding.xxrl.setBackgroundColor(Color.parseColor("#000000"))
                mBinding.xxrl.setPadding( 0, 0, 0, 0)
                mBinding.relativeLayout1.visibility = View.GONE
                mBinding.relativeLayout.visibility = View.VISIBLE
                mBinding.videoView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.videoView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mBinding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // Shrinks back to the card layout with 40 px bottom padding, keeping the current
            // player.
            mBinding.videoThumbnailImageClose.setOnClickListener {
                mBinding.xxrl.setBackgroundColor(Color.parseColor("#00000000"))
                mBinding.xxrl.setPadding( 40, 0, 0, 40)
                mBinding.relativeLayout1.visibility = View.VISIBLE
                mBinding.relativeLayout.visibility = View.GONE

                mBinding.relativeLayout1.layoutParams.width = dpToPx(context, 175f)
                mBinding.videoView.layoutParams.width = dpToPx(context, 175f)
                mBinding.videoView.layoutParams.height = dpToPx(context, 311f)
                mBinding.videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
            // Stops playback and hides the overlay; the close is tracked only for the explainer,
            // which is the isFromUser false case.
            mBinding.imageView13.setOnClickListener {
                if(!isFromUser)
                    videoUploadViewModel.trackCloseVideo(isFromUploadAndSee)
                mBinding.videoView.player?.stop()
                mBinding.xxrl.visibility = View.GONE
            }
            mBinding.imageView.setOnClickListener {
                mBinding.videoView.player?.stop()
                mBinding.xxrl.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Caches the loaded model in the view model so openMakeItSpecialFragment can pass it on and a
     * later view can replay it, fills the widgets, then plays the explainer automatically only
     * once and only when no uploaded video exists.
     */
    private fun handleMakeItSpecialLoaded(event: VideoUploadState.MakeItSpecialSuccess) {
        progressDialog?.dismiss()
        videoUploadViewModel.makeItSpecial = event.makeItSpecialModels
        setupUploadedVideos(event.makeItSpecialModels?.info?.videoWidgets)

        if (isKnowMoreAutoPlayed) return

        if(!videoUrl.isValidString()){
            playKnowMoreVideo(true)
        }
    }
    /**
     * Back handling: an open overlay is closed and its player stopped first; only when no overlay
     * is open does it pop the activity's back stack.
     */
    fun toggleFullScreenOrBack() {
        if (mBinding.xxrl.visibility == View.VISIBLE) {
            mBinding.videoView.player?.stop()
            mBinding.xxrl.visibility = View.GONE
        } else {
            // Default back behavior
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Walks the widget list. A "video_upload" entry fills the texts, limit and uploaded URL, and a
     * "know_more" entry with at least one CTA sets the explainer title and URL; other types are
     * ignored, and a later entry of the same type overwrites an earlier one. A null list only
     * closes the progress dialog.
     */
    private fun setupUploadedVideos(list: List<VideoWidgetTypeModels>?) {

        if (list != null) {



            for (model in list) {

                if(model.widgetType == "video_upload"){
                    mBinding.textView7.text = model.widgetTitle
                    mBinding.textView6.text = model.subTitle
                    mBinding.x1.text = model.videoUpload?.header
                    // A missing limit falls back to 30; a limit of 45, for example, gives the
                    // label "(Max 45 secs)" and a 45-second camera and trimmer maximum.
                    maxDurationSecs = model.videoUpload?.maxVideoLimit ?: 30
                    mBinding.lb.text= "(Max $maxDurationSecs secs)"
                    mBinding.textView3.text = model.videoUpload?.footer
                    mBinding.x2.text = model.videoUpload?.footer

                    // A missing URL becomes "", which takes the else branch below and leaves the
                    // upload layout in place.
                    videoUrl = model.videoUpload?.videoUrl ?: ""
                    videoUploadViewModel.videoUrl = videoUrl
                    videoName = model.videoUpload?.videoName ?: ""
                    // An existing uploaded video switches to the post-upload layout with its
                    // thumbnail, and autoPlayEnabled is later forwarded as is_video_uploaded.
                    if (videoUrl.isValidString()) {

                        loadThumbnail()
                        showPostUploadUi()
                        videoUploadViewModel.autoPlayEnabled = true
                        mBinding.constraintLayout3.visibility = View.GONE
                        mBinding.iv.visibility = View.VISIBLE
                        setUploadVisible(false)

                        // The dialog is dismissed 100 ms later through the main looper, after the
                        // thumbnail request and layout switch above.
                        Handler().postDelayed({
                        progressDialog?.dismiss()
                        }, 100)

                    }else{
                        videoUploadViewModel.autoPlayEnabled = false
                        progressDialog?.dismiss()
                    }


                }
                else if (model.widgetType == "know_more"){

                    // Entries with no CTA list, or an empty one, are skipped; only the first CTA's
                    // title is used.
                    if (model.knowMore == null || model.knowMore?.cta == null || model.knowMore?.cta?.size == 0) continue;
                    videoUploadViewModel.setKnowMoreCta(model.knowMore?.cta?.get(0)?.title ?: "")
                    mBinding.x3.text = model.knowMore?.cta?.get(0)?.title ?: ""
                     knowMoreUrl = model.knowMore?.VideoUrl ?: ""
                }

            }
        }else{
            progressDialog?.dismiss()
        }
    }

    /**
     * Hands the current URL to the view model as giftVideoUrl before requesting deletion and then
     * clears it locally, so the order matters. The layout returns to upload state at once without
     * waiting for the result; the delete events only reset autoPlayEnabled or close the dialog.
     */
    fun clearVideo() {
        videoUploadViewModel.giftVideoUrl = videoUrl
        videoUploadViewModel.deleteGiftVideoUrl()
        videoUrl = ""
        mBinding.imageView2.setImageBitmap(null)
        videoUploadViewModel.resetUploadedVideo()
        mBinding.constraintLayout3.visibility = View.VISIBLE
        mBinding.iv.visibility =  View.GONE
        showUploadUi()

    }

    /**
     * Shares the uploaded link as plain text when no trimmed local file exists and videoUrl is
     * valid; otherwise shares selectedFile as video/mp4. With neither present, uri is null and is
     * passed to setStream as is.
     */
    fun shareVideo() {
        if (selectedFile == null && videoUrl.isValidString()){
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "Welcome to Jewelbox Android App")
                putExtra(Intent.EXTRA_TEXT, "\n" + this@GiftingVideoUploadFragment.videoUrl)
            }

            this@GiftingVideoUploadFragment.activity?.startActivity(Intent.createChooser(sendIntent, "Share via"))

        }
        else{
            val hostActivity = activity
            if (hostActivity != null) {
                // The authority must match a FileProvider declared in the manifest, otherwise
                // getUriForFile throws IllegalArgumentException; the file must also lie under that
                // provider's configured paths.
                val uri = context?.let { ctx ->
                    selectedFile?.let { FileProvider.getUriForFile(ctx, "com.symelix.android.provider", it) }
                }

                ShareCompat.IntentBuilder.from(hostActivity)
                    .setStream(uri) // must be a content:// URI
                    .setType("video/mp4")
                    .setChooserTitle("Share video...")
                    .startChooser()
            }
        }



    }

     /**
      * Post-upload layout: hides the title, subtitle and upload button, shows the delete control
      * and x_vtf, and points lv27 at onContinueVideo with a label that depends on isFromMyAccount.
      * Setting the listener here replaces the skip listener from showUploadUi.
      */
     fun showPostUploadUi() {
        mBinding.constraintLayout1.setBackgroundResource(R.drawable.gifting_video_gradiant_bg_with_three_colors)
        mBinding.textView7.visibility = View.GONE
        mBinding.textView6.visibility = View.GONE

        mBinding.textView4.visibility = View.VISIBLE
        mBinding.textView4.text = ""
        mBinding.s30sec.visibility = View.GONE
        mBinding.x_vtf.visibility = View.VISIBLE
        mBinding.sp2.visibility = View.GONE
        mBinding.textView1.visibility = View.VISIBLE
        mBinding.lv27.visibility = View.VISIBLE
       val buttonText = if(videoUploadViewModel.isFromMyAccount) "CONTINUE" else  "PROCEED TO GIFT OPTIONS"
        mBinding.x.text = buttonText
         if (videoUploadViewModel.isFromMyAccount){
             mBinding.lv27.visibility = View.VISIBLE
         }
        mBinding.lv27.setOnClickListener { onContinueVideo(this, it) }

    }

    /**
     * Upload layout: shows the title, subtitle and upload button and points lv27 at onSkipVideo.
     * In the account flow lv27 is hidden, so that flow has no skip action.
     */
    fun showUploadUi() {
        mBinding.constraintLayout1.setBackgroundResource(R.drawable.gifting_video_gradiant_bg_with_three_colors)
        mBinding.textView7.visibility = View.VISIBLE
        mBinding.textView6.visibility = View.VISIBLE
        mBinding.textView4.visibility = View.VISIBLE
        mBinding.textView4.text = ""
        mBinding.s30sec.visibility = View.VISIBLE
        mBinding.x_vtf.visibility = View.GONE
        mBinding.sp2.visibility = View.GONE
        mBinding.textView1.visibility = View.GONE
        mBinding.lv27.visibility = View.VISIBLE
        mBinding.x.text = "SKIP ADDING VIDEO"
        if (videoUploadViewModel.isFromMyAccount){
            mBinding.lv27.visibility = View.GONE
        }

        mBinding.lv27.setOnClickListener { onSkipVideo(this, it) }
    }

    /**
     * Called with true after an add-URL success and with false when an existing video is loaded;
     * the two views are always shown in opposite states.
     */
    private fun setUploadVisible(isPost : Boolean) {

        if (isPost){
            mBinding.lavAddToWishlist.visibility = View.VISIBLE
            mBinding.iv8.visibility = View.GONE
        }else{
            mBinding.lavAddToWishlist.visibility = View.GONE
            mBinding.iv8.visibility = View.VISIBLE
        }
    }

    /**
     * Calls pickVideoFromGallery directly when the check passes. Otherwise it requests
     * READ_MEDIA_VIDEO on API 33 and above, or both legacy storage permissions below it, tagged
     * REQUEST_STORAGE_READ. A null context leaves read null, which counts as not granted.
     */
    fun requestGalleryPermission() {
        val read = context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO), REQUEST_STORAGE_READ
                )
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE_READ)
            }
        } else {
            pickVideoFromGallery()
        }
    }



    /**
     * Same check as the gallery route, but tagged REQUEST_STORAGE_WRITE so a grant continues to
     * the camera permission rather than the picker.
     */
    fun requestCameraPermissionForGallery() {
        val read = context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_MEDIA_VIDEO), REQUEST_STORAGE_WRITE
                )
            } else {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE_WRITE)
            }
        } else {
            requestCameraPermission()
        }
    }

     /**
      * Opens the capture intent when CAMERA is granted, otherwise requests it with REQUEST_CAMERA;
      * the inner check uses requireActivity, which throws if the fragment is detached.
      */
     private fun requestCameraPermission() {
        val read = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
        }
        if (read != PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
                this.requestPermissions(arrayOf(
                    Manifest.permission.CAMERA),
                    REQUEST_CAMERA
                )
            }
        } else {
            openCameraLauncher()
        }
    }

    /**
     * Builds the next screen's arguments from the view model and from this fragment's own
     * arguments, then replaces R.id.container with slide animations under the tag
     * "GiftingVideoUploadFragment". skip_video is true whenever there is no valid videoUrl.
     */
    private fun openMakeItSpecialFragment() {

            val fragment = MakeItSpecialFragment()
            fragment.setListener(this)
            val args = Bundle()
            args.putParcelable("cart_info_details_for_gifting", videoUploadViewModel.cartInfo)
            args.putParcelable("makeitspecial_details_for_gifting", videoUploadViewModel.makeItSpecial)
            arguments?.let {
                // getBoolean yields false when the key is missing from this fragment's arguments.
                args.putBoolean("makeitspecial_iswhatsapp", it.getBoolean("makeitspecial_iswhatsapp"))
            }
            (arguments?.getSerializable("CommonDataForAnalytics_OnShoppingBag"))?.let {
                args.putSerializable("CommonDataForAnalytics_OnShoppingBag", it)
            }

            (arguments?.getSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues"))?.let {
                args.putSerializable("CommonDataForAnalytics_OnShoppingBag_IntValues", it)
            }

            args.putString("upload_video_msg", videoUploadViewModel.uploadVideoMsg)
            args.putString("upload_video_url", videoUrl)
            args.putString("mobileNumISD", arguments?.getString("mobileNumISD","") )
            args.putBoolean("skip_video", !videoUrl.isValidString())
            args.putBoolean("IsFromMyAccount", videoUploadViewModel.isFromMyAccount)
            args.putString("OrderId", videoUploadViewModel.orderId)
            args.putBoolean("is_video_uploaded", videoUploadViewModel.autoPlayEnabled)
            // A non-null view-model value overwrites the WhatsApp flag copied from the arguments
            // above.
            videoUploadViewModel.isWhatsAppEnabled()?.let {args.putBoolean("makeitspecial_iswhatsapp", it)}
            args.putString("mobileNum", videoUploadViewModel.mobileNumber)
            args.putString("CurrencySymbol", videoUploadViewModel.currencySymbol)
            args.putString("cartEntrySource", videoUploadViewModel.cartEntrySource)
            args.putSerializable("segmentStringHash", videoUploadViewModel.segmentStringHash)
            args.putSerializable("segmentIntHash", videoUploadViewModel.segmentIntHash)
            args.putSerializable("segmentArrayStringHash", videoUploadViewModel.segmentArrayStringHash)
            args.putSerializable("segmentArrayIntegerHash", videoUploadViewModel.segmentArrayIntegerHash)
            fragment.arguments = args
            AppUtils.replaceFragment(activity, R.id.container, fragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, "GiftingVideoUploadFragment")
    }

    /**
     * Skip and continue lead to the same screen and differ only in their analytics call; both are
     * bound with this fragment as the fragment parameter.
     */
    private fun onSkipVideo(fragment: GiftingVideoUploadFragment, it: View) {
        fragment.videoUploadViewModel.trackSkipVideo(videoUrl)
        fragment.openMakeItSpecialFragment()
    }

    private fun onContinueVideo(fragment: GiftingVideoUploadFragment, it: View) {
        fragment.videoUploadViewModel.trackChkVideoUrl(videoUrl)
        fragment.openMakeItSpecialFragment()
    }

    /**
     * EXTRA_DURATION_LIMIT is in seconds and is a request to the camera app, so the trimmer's
     * maximum is what finally bounds the length; the result comes back as REQUEST_VIDEO_CAPTURE.
     */
    private fun openCameraLauncher(){

            // Launch the camera intent
            val videoCaptureIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            videoCaptureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxDurationSecs)
            videoCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(videoCaptureIntent, REQUEST_VIDEO_CAPTURE)

    }

    /**
     * Reads mBinding, which is still assigned after onDestroyView because it is never cleared.
     */
    override fun onDestroy() {
        if ( mBinding.xxrl.visibility == View.VISIBLE) {
            mBinding.videoView.player?.stop()
        }
        super.onDestroy()

    }

    /** The fragment outlives its view on the back stack, so each view's player goes with it. */
    override fun onDestroyView() {
        // Releasing and detaching the player for each destroyed view keeps a released player out
        // of the view; the next playVideo builds a new one.
        mBinding.videoView.player?.release()
        mBinding.videoView.player = null
        super.onDestroyView()
    }

    /**
     * Pauses an open overlay and shows the play icon; playback resumes only from a tap on vh.
     */
    override fun onStop() {
        super.onStop()
        if ( mBinding.xxrl.visibility == View.VISIBLE) {
            mBinding.videoView.player?.pause()
            mBinding.iv15.visibility = View.VISIBLE
        }
    }

    // region --------------- LIFECYCLE ---------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super so onViewCreated sees it on first creation only, since onCreate does
        // not run again for a view recreated from the back stack.
        isPendingInit = true
        super.onCreate(savedInstanceState)

    }

    /**
     * findItem returns null for items missing from the current menu, so each one is hidden only
     * when present.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (menu.findItem(R.id.action_share) != null) {
            menu.findItem(R.id.action_share).isVisible = false
        }
        if (menu.findItem(R.id.action_search) != null) {
            menu.findItem(R.id.action_search).isVisible = false
        }
        if (menu.findItem(R.id.action_wishlist) != null) {
            menu.findItem(R.id.action_wishlist).isVisible = false
        }
        if (menu.findItem(R.id.menu_item_dual_cart) != null) {
            menu.findItem(R.id.menu_item_dual_cart).isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflates through LayoutInflater.from(context) rather than the supplied inflater, with
        // attachToRoot false as onCreateView requires.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_gifting_video_upload,
            container,
            false
        )

        // Must run before the isFromMyAccount check below, which reads what readArguments sets.
        videoUploadViewModel.readArguments(arguments)

        printLog("Robin_robin_test","is : ${videoUploadViewModel.isFromMyAccount}")
        // Cart flow: hides cv3 and builds the cart views, which does nothing until cartInfo is
        // present; handleMediaEvent calls updateComposeView again after fetchCartInfo succeeds.
        // Account flow: shows cv3 and a plain top bar.
        if (!videoUploadViewModel.isFromMyAccount){
            mBinding.cv3.visibility = View.GONE
            updateComposeView()
        }else {
            mBinding.cv3.visibility = View.VISIBLE
            showTopBar()
        }

        return mBinding.root
    }

    private fun showTopBar() {

        // Ties the composition to the fragment's view lifecycle, so it is disposed when this view
        // is destroyed rather than when it detaches from the window.
        mBinding.cltv.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        mBinding.cltv.setContent {
            Column{
                // The host must match the flow: MainActivity for the account flow,
                // ShoppingCartActivity otherwise; any other host makes the cast throw.
                val hostActivity = if (videoUploadViewModel.isFromMyAccount){
                    activity as MainActivity
                }else{
                    activity as ShoppingCartActivity
                }

                TopBar(hostActivity, this@GiftingVideoUploadFragment, false, false, true)
            }
        }

    }

    /**
     * Binds listeners, shows the upload layout as default, and starts collecting events before any
     * request below is issued.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        showUploadUi()
        observeViewModel()

        if(!videoUploadViewModel.isFromMyAccount){
            // Only the cart flow shows the cart summary and fetches cart info, whose result is
            // handled in handleMediaEvent.
            mBinding.cluv.visibility = View.VISIBLE
           videoUploadViewModel.fetchCartInfo()
        }else{
            mBinding.cluv.visibility = View.GONE
        }

        // ---------- INIT DATA ----------

        if (isPendingInit && videoUploadViewModel.makeItSpecial?.info != null && videoUploadViewModel.makeItSpecial?.info?.videoWidgets != null) {
            // Cached branch: the view model already holds the widgets, so they are applied without
            // a request and the explainer auto-plays under the same rules as
            // handleMakeItSpecialLoaded.
            showProgress("Please wait...")
            isPendingInit = false
            setupUploadedVideos(videoUploadViewModel.makeItSpecial?.info?.videoWidgets)
            if(!videoUrl.isValidString() && !isKnowMoreAutoPlayed){
                playKnowMoreVideo(true)
            }
            return
        }

        // Fresh load
        showProgress("Please wait...")
        // Fresh load: the result arrives as MakeItSpecialSuccess and the dialog is closed in
        // handleMakeItSpecialLoaded or on VideoAndMessageFailure.
        videoUploadViewModel.getVideoAndMessageModel()
    }

    /**
     * Collects in the view lifecycle scope, so collection ends with the view and a recreated view
     * starts a new collector. UploadVideoSuccess does not close the dialog, which stays up until
     * an add-URL result. FetchCartInfoFailure is ignored entirely.
     */
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            videoUploadViewModel.eventFlow.collect { event ->
                when (event) {
                    is VideoUploadState.MakeItSpecialSuccess -> handleMakeItSpecialLoaded(event)
                    is VideoUploadState.FetchCartInfoSuccess -> handleMediaEvent(event)
                    is VideoUploadState.FetchCartFailureAndGoToHome -> handleError(event)

                    is VideoUploadState.PreSignedUrlSuccess -> {
                        progressDialog?.dismiss()
                        handlePresignedUrl(event)
                    }

                    is VideoUploadState.UploadVideoSuccess -> handleUploadDone(event)


                    is VideoUploadState.Failure -> {
                        progressDialog?.dismiss()

                    }

                    is VideoUploadState.UploadVideoFailure -> {
                        progressDialog?.dismiss()
                    }

                    is VideoUploadState.AddVideoUrlSuccess -> handleAddVideoUrlSuccess(event)

                    is VideoUploadState.DeleteVideoUrlSuccess -> handleDeleteVideoUrlSuccess(event)

                    is VideoUploadState.AddVideoUrlFailure ,
                    is VideoUploadState.DeleteVideoUrlFailure -> handleStatusEvent(event)

                    is VideoUploadState.FetchCartInfoFailure -> { }

                    is VideoUploadState.VideoAndMessageFailure -> {
                        progressDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Does nothing until cartInfo with cart_info exists. With at least one cart item it composes
     * the top bar, a tappable cart summary and the progress bar; an empty or missing item list
     * shows the empty-cart toast and sends the user home.
     */
    private fun updateComposeView() {
        if (videoUploadViewModel.cartInfo != null && videoUploadViewModel.cartInfo?.cart_info != null) {
            val arrayList = if (videoUploadViewModel.cartInfo != null && videoUploadViewModel.cartInfo?.cart_info != null) {
                videoUploadViewModel.cartInfo?.cart_info?.cart_item
            } else null
            if(arrayList !=null && (videoUploadViewModel.cartInfo?.cart_info?.cart_item?.size ?:0) > 0){
                mBinding.cltv.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                mBinding.cltv.setContent {
                    Column{
                        val hostActivity = if (videoUploadViewModel.isFromMyAccount){
                            activity as MainActivity
                        }else{
                            activity as ShoppingCartActivity
                        }
                        val hasShayaProduct = videoUploadViewModel.cartInfo?.cart_info?.has_shaya_product ?: false
                        val allShayaProduct = videoUploadViewModel.cartInfo?.cart_info?.all_shaya_product ?: false
                        TopBar(hostActivity, this@GiftingVideoUploadFragment, hasShayaProduct, allShayaProduct)
                    }
                }
                mBinding.cluv.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                mBinding.cluv.setContent {
                    Column{


                        // Expansion state is remembered inside the composition; each tap flips it
                        // and sends an order-summary analytics event.
                        val expandedState = remember { mutableStateOf(false) }
                        CartView(videoUploadViewModel.cartInfo!!, expandedState.value, Modifier.clickable {
                            expandedState.value = !expandedState.value
                            videoUploadViewModel.sessionRepository.sendOrderSummaryEvent(videoUploadViewModel.getSegmentMap(), "MakeitSpecial")
                        })


                        CartProgress(2)
                    }
                }



            }else{
                context?.let{
                    showToast(resources.getString(R.string.empty_cart),it,0, true)
                    AppUtils.goToHome(activity)
                }
            }

        }
    }

    // region --------------- EVENT HANDLERS ---------------

    private fun handleStatusEvent(event: VideoUploadState) {
        // Add and delete failures only close the dialog; the layout keeps whatever state was set
        // before the request.
        progressDialog?.dismiss()
    }

    /**
     * Acts only when status.code is true and the returned URL is valid: stores the URL locally and
     * in the view model, sets autoPlayEnabled, tracks it, loads the thumbnail and switches
     * setUploadVisible to the posted state. The dialog closes in every case.
     */
    private fun handleAddVideoUrlSuccess(event: VideoUploadState.AddVideoUrlSuccess) {

            if (event.addVideoUrlModel?.status != null && event.addVideoUrlModel?.status?.code == true) {

                if (event.addVideoUrlModel?.info?.videoUrl.isValidString()) {
                    videoUrl = event.addVideoUrlModel?.info?.videoUrl ?: ""
                    videoUploadViewModel.autoPlayEnabled = true
                    Log.d("Morgan", "handleAddVideoUrlSuccess: "+videoUploadViewModel.autoPlayEnabled+" ")
                    videoUploadViewModel.videoUrl = videoUrl
                    videoUploadViewModel.trackVideoUrlUpload(videoUrl)
                    loadThumbnail()
                    setUploadVisible(true)
                }
            }
        progressDialog?.dismiss()
    }

    /**
     * Resets autoPlayEnabled so a later openMakeItSpecialFragment passes is_video_uploaded as
     * false.
     */
    private fun handleDeleteVideoUrlSuccess(event: VideoUploadState.DeleteVideoUrlSuccess) {

        videoUploadViewModel.autoPlayEnabled = false
        Log.d("Morgan", "handleDeleteVideoUrlSuccess: "+videoUploadViewModel.autoPlayEnabled+" ")
    }


    /**
     * Uploads selectedFile only when every status level is present, code is true, the signed URL
     * is valid and a file exists. Otherwise the status message, when present, is shown. The caller
     * has already closed the previous dialog, so nothing stays on screen in the silent cases.
     */
    private fun handlePresignedUrl(event: VideoUploadState.PreSignedUrlSuccess) {

        if (event.preSignedUrlRootModel?.data != null && event.preSignedUrlRootModel?.data?.getPresignedUrl != null && event.preSignedUrlRootModel?.data?.getPresignedUrl?.status != null &&
            event.preSignedUrlRootModel?.data?.getPresignedUrl?.status?.code == true) {
            if (event.preSignedUrlRootModel?.data?.getPresignedUrl?.signedUrl.isValidString()) {
                printLog(
                    "Robin_Home--->",
                    "url -----> received"
                )
                if (selectedFile != null) {
                    showProgress("Please Wait Uploading Video..")
                    videoUploadViewModel.uploadVideoFile(
                        selectedFile!!,
                        event.preSignedUrlRootModel?.data?.getPresignedUrl?.signedUrl
                    )

                }
            }
        }else{
            val message = event.preSignedUrlRootModel?.data?.getPresignedUrl?.status?.message
            if (message.isValidString()) showMessage(this, message.toString())
        }

    }

     /**
      * Ignores the upload response body and registers the uploaded video, whose result arrives as
      * AddVideoUrlSuccess or AddVideoUrlFailure.
      */
     private fun handleUploadDone(event: VideoUploadState.UploadVideoSuccess) {
        val body = event.body

         videoUploadViewModel.addGiftVideoUrl()
    }

    /**
     * Shows the failure message and leaves for the home screen.
     */
    private fun handleError(event: VideoUploadState.FetchCartFailureAndGoToHome) {
        showMessage(this, event.message.toString())
        AppUtils.goToHome(activity)
    }

    /**
     * A null cart model is ignored; otherwise analytics is sent, the model is cached, and the cart
     * views are rebuilt now that updateComposeView finds cart data.
     */
    private fun handleMediaEvent(event: VideoUploadState.FetchCartInfoSuccess) {
        if (event.cartInfoModel != null) {
            sendCartAnalytics(event.cartInfoModel, activity, videoUploadViewModel.segmentStringHash, videoUploadViewModel.segmentIntHash, videoUploadViewModel.segmentArrayIntegerHash, videoUploadViewModel.segmentArrayStringHash)
            videoUploadViewModel.cartInfo = event.cartInfoModel
            updateComposeView()
        }
    }


    // endregion

    // region --------------- PERMISSION RESULT ---------------

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each code continues its own chain on a grant; a denial leads to the settings dialog when
        // shouldShowRequestPermissionRationale returns false, the case where the system will no
        // longer show the request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // Gallery storage result: a grant opens the picker; a denial is handled only when the
            // host is ShoppingCartActivity.
            REQUEST_STORAGE_READ -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickVideoFromGallery()
                } else activity?.let {
                    if (it is ShoppingCartActivity) {
                        // The rationale check uses the same permission the request used on this
                        // API level: READ_MEDIA_VIDEO from API 33, otherwise
                        // WRITE_EXTERNAL_STORAGE.
                        val per =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.WRITE_EXTERNAL_STORAGE
                        val hostActivity = if (videoUploadViewModel.isFromMyAccount){
                            activity as MainActivity
                        }else{
                            activity as ShoppingCartActivity
                        }
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, per)) {
                            printLog(
                                "Robin_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let { packageName ->
                                printLog(
                                    "Robin_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                )
                                showPermissionSettingsDialog(packageName)
                            }
                        }
                    }
                }
            }

            // Camera-route storage result: a grant moves on to the camera permission; a denial is
            // handled for both host activities.
            REQUEST_STORAGE_WRITE -> {
                if (grantResults.size > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCameraPermission()
                } else activity?.let{
                    if (it is ShoppingCartActivity) {
                        val per =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.WRITE_EXTERNAL_STORAGE
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as ShoppingCartActivity, per)) {
                            printLog(
                                "Robin_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let { packageName ->
                                printLog(
                                    "Robin_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                )
                                showPermissionSettingsDialog(packageName)
                            }
                        }
                    } else if (it is MainActivity) {
                        val per =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.WRITE_EXTERNAL_STORAGE
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as MainActivity, per)) {
                            printLog(
                                "Robin_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let { packageName ->
                                printLog(
                                    "Robin_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                )
                                showPermissionSettingsDialog(packageName)
                            }
                        }
                    }
                }
            }

            // Camera permission result: a grant opens the capture intent; a denial is handled for
            // both host activities.
            REQUEST_CAMERA -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraLauncher()
                } else activity?.let {
                    if (it is ShoppingCartActivity) {
                        val per =Manifest.permission.CAMERA
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as ShoppingCartActivity, per)) {
                            printLog(
                                "Robin_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let { packageName ->
                                printLog(
                                    "Robin_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                )
                                showPermissionSettingsDialog(packageName)
                            }
                        }
                    } else if (it is MainActivity) {
                        val per =Manifest.permission.CAMERA
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                activity as MainActivity, per)) {
                            printLog(
                                "Robin_WriteReview--->",
                                " ContextCompat.checkSelfPermission : shouldShowRequestPermissionRationale"
                            )
                            activity?.applicationContext?.packageName?.let { packageName ->
                                printLog(
                                    "Robin_WriteReview--->",
                                    " activity?.getApplicationContext()?.getPackageName() : $packageName"
                                )
                                showPermissionSettingsDialog(packageName)
                            }
                        }
                    }
                }


            }

        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, so the user leaves it only through its
     * button; a null context skips it.
     */
    private fun showPermissionSettingsDialog(appPackageName: String) {
        val alertDialog = context?.let { Dialog(it) }
        if (alertDialog != null && !alertDialog.isShowing) {
            alertDialog.setCancelable(false)
            alertDialog.setContentView(R.layout.alert_dialog)

            val description = alertDialog.findViewById<TextView>(R.id.dialog_content)
            alertDialog.findViewById<TextView>(R.id.heading_tv)?.setVisibility(View.GONE)
            description?.setText("This access is required to send video attachments, please enable it in settings")

            val window: Window? = alertDialog.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val okayButton = alertDialog.findViewById<TextView>(R.id.ok_button)
            val heading =  alertDialog.findViewById<TextView>(R.id.heading_tv)
            AppUtils.setBoldFont(okayButton)
            AppUtils.setBoldFont(heading)
            AppUtils.setRegularFont(description)

            // Closes the dialog and opens this app's details page in system settings, where the
            // permission can be granted by hand.
            okayButton?.setOnClickListener {
                alertDialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // Builds a "package:" URI from the package name, the form
                // ACTION_APPLICATION_DETAILS_SETTINGS expects in its data.
                val uri: Uri = Uri.fromParts("package", appPackageName, null)
                intent.data = uri
                startActivity(intent)
            }
            alertDialog.show()
        }
    }

    // endregion




    private fun startTrimFromUri() {
        // Trims the picked or recorded video to between 2 seconds and maxDurationSecs; the result
        // returns through trimLauncher.
        VideoTrimmer
           .activity(videoUri?.toString())
            .setTrimType(VideoTrimConfig.MIN_MAX_DURATION)
            .setMinToMax(2L, maxDurationSecs)
            .start(this,trimLauncher)

    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the created state. A non-OK result or missing data is only logged.
     */
    private val trimLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
             // The trimmer returns a plain file path; Uri.parse keeps it as the URI path, so
             // "/x/out.mp4" comes back from path as "/x/out.mp4".
             val trimmedUri = Uri.parse(VideoTrimmer.getTrimmedVideoPath(result.data))
            loadThumbnail()
            trimmedUri.path?.let { onVideoTrimmed(it) }
            Log.d("Robin ------> ", "Trimmed path:: ${trimmedUri}")
        } else {
            VideoTrimLogger.log("videoTrimResultLauncher data is null")
        }
    }



    /**
     * Requests a presigned URL with a progress dialog, keeps the trimmed file as the upload
     * source, and switches to the post-upload layout 500 ms later through the main looper, without
     * waiting for the upload.
     */
    fun onVideoTrimmed(trimmedPath: String) {

        showLoadingAndFetch()
        this@GiftingVideoUploadFragment.trimmedPath = trimmedPath
        selectedFile = File(this@GiftingVideoUploadFragment.trimmedPath)

        Handler().postDelayed({
            showContinueDelayed()
        }, 500)
    }

    /**
     * Post-upload layout plus the swap from constraintLayout3 to iv.
     */
    private fun showContinueDelayed() {
        showPostUploadUi()
        mBinding.constraintLayout3.visibility = View.GONE
        mBinding.iv.visibility = View.VISIBLE
    }

    private fun showLoadingAndFetch() {
        showProgress("Please wait...")
        videoUploadViewModel.getPreSignedUrl()
    }

    /**
     * Each call makes a new dialog and overwrites the reference, so callers dismiss the previous
     * one first, as the PreSignedUrlSuccess branch does. With no activity, the !! throws and the
     * catch leaves no dialog shown.
     */
    private fun showProgress(message: String) {
        try {
            progressDialog = activity?.let { Dialog(it) }
            progressDialog!!.setContentView(R.layout.custom_dialog_shaya)
            val window: Window = progressDialog!!.getWindow()!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            progressDialog!!.setCancelable(false)
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ACTION_GET_CONTENT for any video type, wrapped in a chooser; the result returns as
     * REQUEST_PICK_VIDEO.
     */
    private fun pickVideoFromGallery() {

            val intent = Intent()
            intent.type = "video/*"
            intent.action = Intent.ACTION_GET_CONTENT
            startActivityForResult(
                Intent.createChooser(intent, "Select Video"),
                REQUEST_PICK_VIDEO
            )

    }

    // region --------------- ACTIVITY RESULT ---------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // --------- VIDEO CAPTURE (Camera) ---------
        if (requestCode == REQUEST_VIDEO_CAPTURE) {

            // A recording is tagged as the record source before trimming; cancelled captures are
            // ignored.
            if(resultCode == Activity.RESULT_OK) {
                videoUploadViewModel.setVideoSource(videoUploadViewModel.getRecordType())
                setVideoUri(data?.data)
            }

        }

        // --------- VIDEO PICK (Gallery) ---------
        else if (requestCode == REQUEST_PICK_VIDEO) {

            // A picked video is tagged as the upload source before trimming; cancelled picks are
            // ignored.
            if(resultCode == Activity.RESULT_OK) {
                videoUploadViewModel.setVideoSource(videoUploadViewModel.getUploadType())
                data!!.data
                setVideoUri(data.data)
            }
        }
    }
    /**
     * Starts the trimmer on every call, including when uri is null.
     */
    private fun setVideoUri(uri: Uri?) {
        videoUri = uri
        videoFile = videoUri?.path?.let { File(it) }
        startTrimFromUri()
         }

    /**
     * Glide loads a frame of videoUrl into imageView2 and keeps the fetched source data in its
     * disk cache; the same gradient drawable shows while loading and on error, and also when
     * videoUrl is empty.
     */
    private fun loadThumbnail() {

        context?.let {
            Glide.with(it).load(videoUrl)
                .placeholder(R.drawable.ic_gradient_loading)
                .error(R.drawable.ic_gradient_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(mBinding.imageView2)
        }
    }

    /**
     * No-op without an explainer URL. The argument marks automatic playback and sets
     * isKnowMoreAutoPlayed; it is passed to playVideo as isFromUploadAndSee, while playVideo's own
     * isFromUser is always false, so the explainer always opens in the card layout.
     */
    private fun playKnowMoreVideo(isFromUser: Boolean)
    {
        if(!knowMoreUrl.isValidString())
            return
        if(isFromUser)
            isKnowMoreAutoPlayed = true
        videoUploadViewModel.trackLearnHowView(isFromUser)
        playVideo(knowMoreUrl, false, isFromUser)
    }
    //endregion

    override fun getShimmerLayoutId(): Int = 0

    /**
     * No shimmer layout, item or count is supplied for this screen.
     */
    override fun getShimmerItemLayout(): Int = 0

    override fun getShimmerItemCount(): Int =  0

    fun getSubtitle(): String? = null


    fun getScreenName(): String? = "GiftingVideoUploadFragment"

    override fun getTitle(): String = ""

    override fun hasBackButton(): Boolean = false

    fun hasSearch(): Boolean = false

    fun hasCartIcon(): Boolean = false

    fun hasWishlistIcon(): Boolean = false

    /**
     * onPrepareOptionsMenu hides the share, search, wishlist and dual-cart items when this menu
     * contains them.
     */
    override fun getMenuResId(): Int =  R.menu.my

    fun isBottomNavHidden(): Boolean = false

    override fun getAnalyticsScreen(): AnalyticsPage =  AnalyticsPage.GIFTING_VIDEO_UPLOAD_PAGE

    /**
     * Reports a fixed CurrentPage value and puts the sitewide currency key in the map with an
     * explicit null value.
     */
    override fun getAnalyticsParams(): HashMap<String, String?>?  {
        val lHashmap = HashMap<String, String?>()
        lHashmap["CurrentPage"] = "Gifting Video Upload"
        lHashmap[resources.getString(R.string.segment_sitewide_currency_string)] = null
       return lHashmap
    }

    /**
     * Only calls super; no player is resumed here, since playback restarts from a tap on vh.
     */
    override fun onResume() {
        super.onResume()
    }

}
