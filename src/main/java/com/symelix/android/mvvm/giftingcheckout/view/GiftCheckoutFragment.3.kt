package com.symelix.android.mvvm.giftingcheckout.view

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.FragmentUtils
import com.symelix.android.Utils.compose.CLTextView
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.cart.address.view.BillingAlertPopupFragment
import com.symelix.android.mvvm.cart.payment.view.PaymentFragment
import com.symelix.android.mvvm.giftingcheckout.viewmodel.GiftCheckoutShippingViewModel
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailBottomSheetFragment
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment
import com.google.android.exoplayer2.d2
import com.google.android.exoplayer2.w2
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftCheckoutFragment : BaseFragment(), BillingAlertPopupFragment.PaymentPageActionCallback,
    LoginEmailOtpVerifyBottomSheetFragment.RefreshListener {
    /**
     * Resolved against the activity, so every fragment of that activity shares this instance. It
     * is created on first use, which must come after attach, or requireActivity throws.
     */
    private val viewModel1: GiftCheckoutShippingViewModel by lazy {
        ViewModelProvider(requireActivity())[GiftCheckoutShippingViewModel::class.java]
    }
    private var loginFragment: LoginEmailBottomSheetFragment? = null
    private val isFromCart = false

    /**
     * Shows the inline video card and wires its controls. Any exception is printed and swallowed,
     * so the views stay however far setup got.
     */
    private fun setupVideoPlayer(
        videoUrl: String,
    ) {
        try {
            binding2.videoContainer.visibility = View.VISIBLE
            binding2.videoCard.visibility = View.VISIBLE
            binding2.fullscreenContainer.visibility = View.GONE
            binding2.videoContainer.setPadding(40, 0, 0, 40)
            val exoPlayer =
                context?.let { com.google.android.exoplayer2.x.b(it).f() }
            // Alpha 00 makes this fully transparent, so only the card shows inline. Fullscreen
            // swaps it for opaque black.
            binding2.videoContainer.setBackgroundColor("#00000000".toColorInt())
            binding2.videoContainer.setPadding(40, 0, 0, 40)
            // 175 by 311 is close to a 9:16 portrait frame (175/311 ≈ 0.563). Exit-fullscreen
            // restores the same two values, so keep them in step.
            binding2.videoCard.layoutParams.width = AppUtils.scaleToScreenSize(175)
            binding2.videoCard.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding2.playerView.layoutParams.width = AppUtils.scaleToScreenSize(175)
            binding2.playerView.layoutParams.height = AppUtils.scaleToScreenSize(311)
            binding2.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            binding2.playerView.player = exoPlayer
            val audioAttributes =
                com.google.android.exoplayer2.audio.e.e().f(1).c(3).a()
            exoPlayer?.E(audioAttributes, true)
            val mediaItem = d2.f(videoUrl)
            exoPlayer?.H(mediaItem)
            exoPlayer?.e()
            exoPlayer?.r(true)

            // player listener
            exoPlayer!!.T(object : w2.d {
                override fun I(state: Int) {
                    when (state) {
                        // ready
                        3 -> {
                            binding2.playOverlay.visibility = View.GONE
                        }

                        // ended
                        4 -> {
                            // The overlay is shown again here, so the next play/pause tap takes
                            // the resume branch.
                            binding2.playerView.player?.Q(0L)
                            binding2.playerView.player?.pause()
                            binding2.playOverlay.visibility = View.VISIBLE
                        }
                        else -> {

                        }

                    }
                }

                override fun l0(playWhenReady: Boolean, reason: Int) {}
            })

            // play/pause
            binding2.playPauseButton.setOnClickListener {
                // A null player counts as not playing, so the tap resumes and hides the overlay.
                val isPlaying = binding2.playerView.player?.isPlaying ?: false
                // Pausing needs both a playing player and a hidden overlay. In every other state
                // the tap resumes and hides the overlay.
                if (isPlaying && binding2.playOverlay.visibility == View.GONE) {
                    binding2.playerView.player?.pause()
                    binding2.playOverlay.visibility = View.VISIBLE
                } else {
                    binding2.playerView.player?.g()
                    binding2.playOverlay.visibility = View.GONE
                }
            }

            // enter fullscreen
            binding2.enterFullscreenButton.setOnClickListener {
                // A six-digit colour parses as opaque, so this is solid black behind the
                // fullscreen player.
                binding2.videoContainer.setBackgroundColor("#000000".toColorInt())
                binding2.videoContainer.setPadding(0, 0, 0, 0)
                binding2.videoCard.visibility = View.GONE
                binding2.fullscreenContainer.visibility = View.VISIBLE
                binding2.playerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding2.playerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                binding2.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }

            // exit fullscreen
            binding2.exitFullscreenButton.setOnClickListener {
                // These values must match the inline values set at the start of setup.
                binding2.videoContainer.setBackgroundColor("#00000000".toColorInt())
                binding2.videoContainer.setPadding(40, 0, 0, 40)
                binding2.videoCard.visibility = View.VISIBLE
                binding2.fullscreenContainer.visibility = View.GONE
                binding2.playerView.layoutParams.width = AppUtils.scaleToScreenSize(175)
                binding2.playerView.layoutParams.height = AppUtils.scaleToScreenSize(311)
                binding2.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            }

            // dismiss
            binding2.dismissButton.setOnClickListener {
                // The two dismiss buttons differ only in the second flag sent to tracking.
                viewModel1.trackVideoPopup(true, false, videoUrl)
                // Playback stops before the container is hidden, so nothing keeps playing out of
                // sight.
                binding2.playerView.player?.stop()
                binding2.videoContainer.visibility = View.GONE
            }
            binding2.dismissWithFlagButton.setOnClickListener {
                viewModel1.trackVideoPopup(true, true, videoUrl)
                binding2.playerView.player?.stop()
                binding2.videoContainer.visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun navigateToPaymentPage(bundle: Bundle) {
        // Nothing awaits or cancels this coroutine, so navigation goes ahead without the opt-in
        // result.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel1!!.proceedWhatsappOptinCall()
        }
        val paymentFragment = PaymentFragment()

        val segmentBundle = viewModel1.segmentStringMap
        val segmentBundleIntValues = viewModel1.segmentIntMap
        // Store details and cart count are added before the maps go into the bundle, so the
        // payment page gets them.
        viewModel1.addStoreDetailsToMap(segmentBundle)
        viewModel1.addCartItemCountToMap(segmentBundleIntValues)

        bundle.putString(
            "cartEntrySource",
            viewModel1.cartEntrySource
        )

        bundle.putSerializable(
            "CommonDataForAnalytics_OnShoppingBag",
            segmentBundle
        )
        bundle.putSerializable(
            "CommonDataForAnalytics_OnShoppingBag_IntValues",
            segmentBundleIntValues
        )
        bundle.putSerializable(
            "commonSegmentArrayStringHash",
            viewModel1.segmentArrayStringMap
        )
        bundle.putSerializable(
            "commonSegmentArrayIntegerHash",
            viewModel1.segmentArrayIntegerMap
        )
        // If there is no billing address, the mobile number is put as null.
        val billingAddressData = viewModel1.billingAddress?.value
        bundle.putString(
            "mobileNum",
            billingAddressData?.phone_number
        )
        bundle.putString(
            "CurrencySymbol",
            viewModel1.cartInfo?.cart_info?.currency_symbol
        )
        bundle.putString(
            "cartEntrySource",
            viewModel1.cartEntrySource
        )
        paymentFragment.arguments = bundle
        FragmentUtils.replaceFragmentWithTransition(
            activity, R.id.container,
            paymentFragment,
            R.animator.slide_in_right, R.animator.slide_out_left,
            R.animator.slide_in_left, R.animator.slide_out_right, "GiftingCheckoutFragment"
        )
    }

    private fun loadVideoUrl(videoUrl: String) {

        // Blank URLs return before tracking, so they are neither tracked nor played.
        if (!AppUtils.isNotBlank(videoUrl)) return
        viewModel1.trackLearnHowClick(videoUrl)

        setupVideoPlayer(videoUrl)
    }

    private fun handleContinueAction(
        bundle: Bundle,
        popupText: String?,
        isFromCart:
        Boolean
    ) {
        // Any non-empty popup text shows the billing popup instead of navigating. Null or empty
        // text goes straight to payment.
        if (!popupText.isNullOrEmpty()) {
            showBillingPopup(popupText, isFromCart)
        } else {
            navigateToPaymentPage(bundle)
        }
    }

    private fun applyLoginResponse(
        loginResponse: LoginResponseModel?,
        isFromContinueBtn: Boolean?
    ) {
        // With no login response there is no sheet. A continue-button tap then associates the
        // address directly.
        if (loginResponse == null) {
            if (isFromContinueBtn == true) {
                associateAddressPage()
            }
            return
        }

        Log.d("check", "loginBottomSheet before")

        val existingFragment = loginFragment

        // Only one sheet at a time: while an earlier one is still added, this call does nothing.
        if (existingFragment != null && existingFragment.isAdded) {
            return
        }

        loginFragment = LoginEmailBottomSheetFragment()
        val bundle = Bundle()
        // The email model and the cart flag are only sent when the config has email login data.
        if (loginResponse.commonConfig != null && loginResponse.commonConfig?.emailLoginData != null) {
            bundle.putParcelable(
                "emailModel",
                loginResponse.commonConfig!!.emailLoginData
            )
            bundle.putBoolean("isFromCart", true)
        }
        if (loginResponse.commonConfig != null && loginResponse.commonConfig?.emailLoginData != null)
            bundle.putParcelable(
                "emailOtpModel",
                loginResponse.commonConfig!!.emailOtpData
            )
        // When the flag is null the key is left out, rather than stored as false.
        isFromContinueBtn?.let {
            bundle.putBoolean("isFromContinueBtn", isFromContinueBtn)
        }

        val loginBottomSheet = loginFragment

        loginBottomSheet?.setRefreshCheckoutAssociateListener(this)
        bundle.putString("pageEntry", "Checkout")
        bundle.putBoolean("isFromLogin", false)

        // Set the arguments on the LoginEmailBottomSheetFragment
        loginFragment?.isCancelable = true
        loginFragment?.arguments = bundle

        // Without an activity the sheet is built and configured but never shown.
        activity?.supportFragmentManager?.let { fMgr ->
            loginFragment?.show(
                fMgr,
                LoginEmailBottomSheetFragment::class.java.simpleName
            )
        }

    }

    fun associateAddressPage() {
        Log.d("check", "reached associateAddrPage")

        viewModel1.associateAddressToCart()
    }

    /**
     * This only runs once the pending request count is zero, so the dialog closes after the last
     * request, not the first.
     */
    fun resetSpotState() {
        if (viewModel1.pendingRequests == 0) {
            dismissShayaDialog()

            viewModel1.addressSaving.value = !viewModel1.addressSaving.value
            // When store pickup is off, home delivery is forced on first. The two flips below then
            // leave it true.
            if (!viewModel1.storePickupEnabled.value) {
                viewModel1.homeDeliveryEnabled.value = true
            }
            // Two flips leave the value as it was; the same holds for billingSelected below.
            viewModel1.homeDeliveryEnabled.value = !viewModel1.homeDeliveryEnabled.value
            viewModel1.homeDeliveryEnabled.value = !viewModel1.homeDeliveryEnabled.value

            viewModel1.billingSelected.value = !viewModel1.billingSelected.value
            viewModel1.billingSelected.value = !viewModel1.billingSelected.value

            Log.d("check", "count val==0 opening spot")

            setSubmitEnabled(false)
        }
    }

    @Composable
    fun AddAddressView(
        viewModal: GiftCheckoutShippingViewModel,
        isBilling: Boolean
    ) {

        // Padding comes before clip, so the 20dp side margin is neither clipped nor clickable.
        // Clip before background rounds the purple-grey fill to 12dp.
        Row(
            verticalAlignment = Alignment.CenterVertically, modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(start = 20.dp, end = 20.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(id = R.color.purple_grey))
                .clickable {
                    // isBilling is passed straight through, so one view serves both address kinds.
                    openAddressFragment(isBilling, viewModal)
                }
                .border(1.dp, colorResource(id = R.color.transparent), RoundedCornerShape(12.dp)),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 16.dp, top = 9.dp, bottom = 9.dp)
                    .wrapContentHeight()
            ) {
                CLTextView(
                    color = R.color.grape,
                    fontSize = 14.sp,
                    modifier = Modifier.wrapContentWidth().wrapContentHeight(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    textBody = "Add new address ",
                    letterSpacing = 0.15.sp
                )
                Spacer(modifier = Modifier.width(16.dp).weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.ic_gifting_plus),
                    contentDescription = null,
                    modifier = Modifier,
                    contentScale = ContentScale.Fit
                )

                Spacer(modifier = Modifier.width(10.dp))
            }
        }

    }
}
