/*
 * Shows a hero banner image in a home list row. When the model marks it as a video with a URL, a
 * tap swaps the image for an inline video. bind applies the model's text and overlay colors or
 * restores the layout's own colors, wires the tap handler, and sizes the overlay and arrow. After
 * a video tap, onPrepared starts playback, and onCompletion swaps back to the image and tells the
 * listener. Sizes go through scaleToScreen, which treats 320 as the full
 * AppConstants.scrollPosition.
 */
package com.symelix.android.mvvm.home.view

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.databinding.HeroBannerBinding
import com.symelix.android.mvvm.home.models.HeroBannerModel
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.adapter.BaseHomeViewHolder
import com.symelix.android.mvvm.util.AppUtils

class HeroBannerViewHolder(private val binding: HeroBannerBinding) :
    BaseHomeViewHolder(binding.root), MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener {

    private var callback: HeroBannerListener? = null

    /**
     * These four defaults are read once, when the holder is built and before any model colors are
     * applied, so later binds of a recycled holder can restore them.
     */
    private val defaultTitleColors = binding.titleText.textColors
    private val defaultSubtitleColors = binding.subtitleText.textColors
    private val defaultCtaColors = binding.ctaText.textColors
    /**
     * The constant state is kept rather than the drawable, so each restore gets a fresh drawable
     * through newDrawable. With no layout background this is null, and a restore leaves the
     * overlay with no background.
     */
    private val defaultOverlayState = binding.overlay.background?.constantState

    /**
     * Makes bannerLayout a square of scaled heightDp and the divider a square of scaled 24, then
     * sets the arrow drawable. With AppConstants.scrollPosition at 1080, 56 becomes 189 px and 24
     * becomes 81 px.
     */
    private fun applyVideoSizing(heightDp: Float) {
        val size = scaleToScreen(heightDp)

        binding.bannerLayout.layoutParams?.apply {
            height = size!!.toInt()
        }
        binding.bannerLayout.layoutParams?.apply {
            width = size!!.toInt()
        }

        val arrowSize = scaleToScreen(24F)

        binding.divider.layoutParams?.apply {
            height = arrowSize!!.toInt()
        }
        binding.divider.layoutParams?.apply {
            width = arrowSize!!.toInt()
        }
        binding.divider.background = ContextCompat.getDrawable(
            binding.bannerLayout.context,
            R.drawable.arrow_for_circle
        )
    }

    /**
     * Only the overlay height changes. A null heightDp makes sizePx null, and the assertion then
     * throws.
     */
    private fun applyBannerHeight(heightDp: Float?) {
        val sizePx = scaleToScreen(heightDp)
        binding.overlay.layoutParams?.apply {
            height = sizePx!!.toInt()
        }
    }

    private fun setupVideoClick(model: HeroBannerModel?, position: Int) {
        // Both branches reset the image to visible and the video to gone, so a recycled row never
        // starts in video mode. Only the click action differs.
        if (model?.isVideo == true && AppUtils.isNotBlank(model.videoUrl)) {
            binding.bannerImage.visibility = View.VISIBLE
            binding.bannerVideo.visibility = View.GONE
            binding.bannerImage.setOnClickListener { onVideoPlayClicked(this, position, model, it) }
        } else {
            binding.bannerImage.visibility = View.VISIBLE
            binding.bannerVideo.visibility = View.GONE
            binding.bannerImage.setOnClickListener { onBannerClicked(this, position, model, it) }
        }
    }

    private fun onVideoPlayClicked(
        carouselVideoViewHolder: HeroBannerViewHolder,
        position: Int,
        model: HeroBannerModel,
        view: View?
    ) {
        // The listener hears about the click and the switch to video before the views change.
        if (carouselVideoViewHolder.callback != null) {
            carouselVideoViewHolder.callback?.onHeroBannerClick(position, model)
            carouselVideoViewHolder.callback?.onHeroBannerVisibility(true, carouselVideoViewHolder.binding)
        }
        carouselVideoViewHolder.binding.bannerImage.visibility = View.GONE
        carouselVideoViewHolder.binding.bannerVideo.visibility = View.VISIBLE
        carouselVideoViewHolder.binding.bannerVideo.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 320 scales to exactly AppConstants.scrollPosition, so the video is as tall as that
        // value.
        carouselVideoViewHolder.binding.bannerVideo.layoutParams.height = carouselVideoViewHolder.scaleToScreen(320f)!!.toInt()
        carouselVideoViewHolder.binding.bannerVideo.setVideoPath(model.videoUrl)
        carouselVideoViewHolder.binding.bannerVideo.requestFocus()
        carouselVideoViewHolder.binding.bannerVideo.start()
        // No looping is set here, unlike the auto-play holder, so onCompletion fires at the end
        // and returns the row to the image.
        carouselVideoViewHolder.binding.bannerVideo.setOnCompletionListener(carouselVideoViewHolder)
        carouselVideoViewHolder.binding.bannerVideo.setOnPreparedListener(carouselVideoViewHolder)
    }

    private fun onBannerClicked(
        carouselVideoViewHolder: HeroBannerViewHolder,
        position: Int,
        model: HeroBannerModel?,
        it: View?
    ) {
        carouselVideoViewHolder.callback?.onHeroBannerClick(position, model)
    }


    /**
     * The bound model is read only inside the HeroBanner branch. Overlay height and arrow sizing
     * run for every view type.
     */
    override fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?) {
        callback = listener
        binding.heroBannerView = listener
        binding.position = absoluteAdapterPosition

        (viewType as? HomeViewType.HeroBanner)?.let { heroBannerModel ->
            val model = heroBannerModel.heroBannerModel
            // Each view falls back on its own. textColor drives the title, subtitle and
            // call-to-action, while backgroundColor drives only the overlay.
            binding.heroBannerModel = model
            // Colors apply only when present. Otherwise the text and overlay return to the
            // layout's original colors.
            model?.textColor?.let { binding.titleText.setTextColor(it) }
                ?: binding.titleText.setTextColor(defaultTitleColors)
            model?.textColor?.let { binding.subtitleText.setTextColor(it) }
                ?: binding.subtitleText.setTextColor(defaultSubtitleColors)
            model?.textColor?.let { binding.ctaText.setTextColor(it) }
                ?: binding.ctaText.setTextColor(defaultCtaColors)
            // setBackgroundColor replaces the overlay drawable, which is why the fallback rebuilds
            // one from the saved state.
            model?.backgroundColor?.let { binding.overlay.setBackgroundColor(it) }
                ?: run { binding.overlay.background = defaultOverlayState?.newDrawable() }
            setupVideoClick(heroBannerModel.heroBannerModel, position)
        }
        applyBannerHeight(124f)
        applyVideoSizing(56f)
    }


    /**
     * Reverses the swap made in onVideoPlayClicked and reports visibility false, pairing with the
     * true sent on tap.
     */
    override fun onCompletion(player: MediaPlayer?) {
        binding.bannerImage.visibility = View.VISIBLE
        binding.bannerVideo.visibility = View.GONE
        callback?.onHeroBannerVisibility(false, binding)
    }

    /**
     * Scales proportionally from a 320 baseline. A null input gives null rather than a size.
     */
    private fun scaleToScreen(value: Float?): Float? = value?.let {
        ((it / 320) * AppConstants.scrollPosition)
    }

    override fun onPrepared(player: MediaPlayer?) {
        binding.bannerVideo.start()
    }
}
