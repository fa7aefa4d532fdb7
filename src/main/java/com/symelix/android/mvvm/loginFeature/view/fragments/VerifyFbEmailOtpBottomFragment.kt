/*
 * Sends a code to the email a Facebook login supplied, as soon as the sheet is first created, and
 * verifies the code typed into the sheet. The email and FbEmailData from the arguments go into
 * FbEmailVerifyViewModel before the layout receives the view model. The verify click passes the
 * entered pin to the view model, and its flowTypes events decide whether to tell the landing page,
 * dismiss, or toast.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symelix.android.R
import com.symelix.android.databinding.LoginFeatureBinding2
import com.symelix.android.mvvm.loginFeature.model.apimodel.FbEmailData
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import com.symelix.android.mvvm.loginFeature.viewmodel.FbEmailVerifyViewModel
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * Verifies, with a code sent to it, the email a Facebook login supplied by hand; the login page
 * then registers the Facebook user with that email.
 */
class VerifyFbEmailOtpBottomFragment : BottomSheetDialogFragment() {

    /** The login page that goes on once the email is verified. */
    var otpVerifyCallback: LoginLandingFragment? = null

    private lateinit var binding: LoginFeatureBinding2

    /**
     * Scoped to this sheet.
     */
    private val viewModel: FbEmailVerifyViewModel by lazy {
        ViewModelProvider(this)[FbEmailVerifyViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // No view model is bound yet; onViewCreated binds it after setEmailData, so the first
        // binding already sees the email.
        binding = DataBindingUtil.inflate(inflater, R.layout.verify_fb_email_otp_bottomsheet_lyt, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fbEmailData: FbEmailData? = arguments?.getParcelable("fbEmailData")
        viewModel.setEmailData(arguments?.getString("fbEmail"), fbEmailData)
        // Set after setEmailData for the same reason.
        binding.setViewModel(viewModel)
        binding.fourthText.setOnClickListener {
            viewModel.onVerifyOtpClick(binding.pinEntry.text.toString())
        }
        // Cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flowTypes.collect { onFlow(it) }
        }
        // Only a fresh creation sends the code, so a rotation does not resend it.
        if (savedInstanceState == null) {
            viewModel.sendOtpForFbLogin()
        }
    }

    private fun onFlow(flow: FlowTypes) {
        when (flow) {
            is FlowTypes.VerifySubmitFbOtp -> {
                // The landing page then registers the Facebook user with this email.
                otpVerifyCallback?.onFbEmailVerified()
                dismissAllowingStateLoss()
            }
            // Both close the sheet without telling the landing page.
            FlowTypes.ChangeEmail, FlowTypes.DismissBottomSheet -> dismissAllowingStateLoss()
            is FlowTypes.ErrorToastMsg -> showCustomToastWithDefaults(flow.msg, context, isRed = true)
            is FlowTypes.ToastMsg -> showCustomToastWithDefaults(flow.msg, context)
            else -> {}
        }
    }
}
