/*
 * Shows a gifting prompt as a bottom sheet: a thumbnail loaded from a fixed video address, three
 * texts read from AppPreferences, and several tap targets. The sender name given through
 * setSenderName is read once, when onViewCreated runs setupContent, so it must be set before the
 * sheet is shown. Tapping the thumbnail, footer or title sends a screen view and then opens a
 * screen chosen by the stored navigation page type. The close controls and a cancel only log a
 * close event and dismiss.
 */
package com.symelix.android.mvvm.productscanner.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.ActionCardBinding
import com.symelix.android.mvvm.productscanner.viewmodel.ProductScannerViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class GiftingVideoBottomSheet : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment and created on first use, which is setupContent.
     */
    private val viewModel by lazy { (ViewModelProviders.of(this).get(ProductScannerViewModel::class.java)) }
    /**
     * Stays empty unless setSenderName is called, so the subtitle then starts with a space.
     */
    private var senderName=""

    lateinit var binding: ActionCardBinding


    companion object {
        fun newInstance(): GiftingVideoBottomSheet {
            return GiftingVideoBottomSheet()
        }
    }

    fun setSenderName(senderName: String) {
        this.senderName = senderName
    }

    private fun openMomentsScreen(url: String) {
        viewModel.sendScreenView()
        val pageType = AppPreferences.getExistingInstance()?.navigationPageType
        // The match is case-sensitive; a null or unmatched page type opens nothing, and the sheet
        // is still dismissed below.
        if (pageType.equals("symelix_moments", false)) {
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, ProductScannerFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null)
        }else if (pageType.equals("symelix_moments_video_list", false)) {
            AppUtils.replaceFragmentWithTransition(activity, R.id.container, VideoListingFragment(), R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null)
        }
        dismiss()
    }

    private fun setupContent() {
        val videoUrl="https://cdn.shop.example/media/static/images/App-gift/Cart-Gifting.mp4"


        loadVideoThumbnail(videoUrl)
        binding.captionText.text = AppPreferences.getExistingInstance()?.momentsPopupTitle
        // Subtitle is the sender name, a space, then the stored subtitle, for example "Anna" and
        // "sent you a gift" gives "Anna sent you a gift".
        binding.subtitleText.text = "$senderName ${AppPreferences.getExistingInstance()?.momentsPopupSubTitle}"
        binding.titleText.text = AppPreferences.getExistingInstance()?.momentsPopupCta
        binding.rightIcon.setOnClickListener {openMomentsScreen(videoUrl)}
        binding.footerLayout.setOnClickListener {  openMomentsScreen(videoUrl)}
        binding.titleText.setOnClickListener { openMomentsScreen(videoUrl) }

        // Both close controls log the same event and dismiss through the dialog, which does
        // nothing if no dialog exists.
        binding.actionLayout.setOnClickListener{
            viewModel.trackEvent("SW_ScanJewelryBottomTrayClose", "closebutton")
            this.dialog?.dismiss() }
        binding.continueButton.setOnClickListener { viewModel.trackEvent("SW_ScanJewelryBottomTrayClose", "closebutton")
            this.dialog?.dismiss() }
    }

    /**
     * Glide shows the gradient drawable while loading and on failure; DATA caches the downloaded
     * source rather than the transformed image. Nothing loads when the fragment has no context.
     */
    private fun loadVideoThumbnail(url: String) {
        context?.let {
            Glide.with(it)
                .load(url)
                .placeholder(R.drawable.ic_gradient_loading)
                .error(R.drawable.ic_gradient_loading)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.rightIcon)
        }
    }

    /**
     * Runs when the dialog is cancelled, such as by a tap outside, and logs before the default
     * cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.trackEvent("SW_ScanJewelryBottomTrayClose", " click outside")
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept so setupContent, called from onViewCreated, can reach the views.
        val v = DataBindingUtil.inflate<ActionCardBinding>(LayoutInflater.from(context), R.layout.gifting_video_bottom_sheet, container, false)
        binding = v
        return v.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Content and listeners are set up before the open event is logged.
        setupContent()
        viewModel.trackEvent("SW_ScanJewelryBottomTrayOpen", "Open")

        super.onViewCreated(view, savedInstanceState)
    }
}
