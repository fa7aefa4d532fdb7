package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symelix.android.R
import com.symelix.android.databinding.OtpBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionListener
import com.symelix.android.mvvm.referral.interfaces.ReferralActionListener
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * Sends an OTP to a mobile number and verifies the code the user enters: for the login flow, the
 * profile edit page and the referral details page, each of which hears the outcome through its
 * own callback.
 */
class VerifyOtpBottomSheetFragment : BottomSheetDialogFragment() {

    /** Told when the number is verified or the sheet is closed (login flow). */
    var mobileVerifyCallback: VerificationListener? = null

    private var profileCompletionListener: ProfileCompletionListener? = null

    private var referralCallback: ReferralActionListener? = null

    private lateinit var binding: OtpBinding

    /** Kept by the activity under this sheet's own key, so a code sent to verify still gets its answer after back closes the sheet. */
    private val viewModel: LoginOtpViewModel by lazy {
        ViewModelProvider(requireActivity())[toString(), LoginOtpViewModel::class.java]
    }

    fun setProfileCompletionListener(listener: ProfileCompletionListener) {
        profileCompletionListener = listener
    }

    fun setReferralCallback(callback: ReferralActionListener) {
        referralCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.verify_otp_bottomsheet_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.setLoginViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        when {
            args?.getBoolean("isFromEditProfile") == true -> viewModel.readEditProfileArgs(args)
            args?.getBoolean("isFromLogin") == true -> {
                val isdCode: ISDCodesData? = args.getParcelable("selectedisd")
                val otpModel: OtpData? = args.getParcelable("otpModel")
                viewModel.initFromLoginArgsB(
                    null,
                    isdCode,
                    otpModel,
                    args.getString("loginMobile"),
                    args.getString("loginType") ?: "",
                    args.getString("maskedMobileNo"),
                    args.getBoolean("isFromMergeScreen"),
                    args.getBoolean("profileCompleted"),
                    args.getBoolean("rewardsEnabled"),
                    args.getString("pageEntry"),
                    null
                )
            }
            else -> viewModel.readArguments(args)
        }
        binding.idNumber.text = viewModel.mobileNumber?.value // the number after "Enter the OTP sent to"
        binding.verify.setOnClickListener { viewModel.onVerifyOtpClick(binding.pinInput.text.toString()) }
        viewModel.viewModelScope.launch {
            viewModel.flowTypes.collect { onFlow(it) }
        }
        // The login sheet that collected the number has already sent the code.
        if (savedInstanceState == null && args?.getBoolean(KEY_OTP_SENT) != true) {
            viewModel.onSendOtpClick(true)
        }
    }

    private fun onFlow(flow: FlowTypes) {
        when (flow) {
            FlowTypes.MobileVerified, FlowTypes.MobileOtpSuccessForEditProfilePage, FlowTypes.VerifyTahOtpSuccess -> {
                mobileVerifyCallback?.onMobileVerified(viewModel.mobileNumber?.value, null, false)
                profileCompletionListener?.onSaveSuccess()
                dismissAllowingStateLoss()
            }
            // A login's verified number saves the customer, then syncs the wishlist: once it is in, the number counts as verified.
            is FlowTypes.WishListInfoCall -> {
                flow.wishListMain?.let { viewModel.setWishListIds(it) }
                onFlow(FlowTypes.MobileVerified)
            }
            FlowTypes.OpenReferralLandingPage -> {
                referralCallback?.onInviteClicked()
                dismissAllowingStateLoss()
            }
            FlowTypes.OpenFinalPage, FlowTypes.DismissBottomSheet -> dismissAllowingStateLoss()
            // errorText is the Verify button's word (the binding gives it otpData.verifyBtn): the error is a toast, as on the other login sheets.
            is FlowTypes.ErrorToastMsg -> showCustomToastWithDefaults(flow.msg, context, isRed = true)
            is FlowTypes.ToastMsg -> showCustomToastWithDefaults(flow.msg, context)
            else -> {}
        }
    }

    /** The close button: the verification is abandoned. */
    fun onCloseClicked() {
        mobileVerifyCallback?.onVerifyCancelled()
        profileCompletionListener?.onSaveFailed()
        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_OTP_SENT = "otpAlreadySent"
    }
}
