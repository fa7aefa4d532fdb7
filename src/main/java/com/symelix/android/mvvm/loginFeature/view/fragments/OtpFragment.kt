/*
 * Handles OTP entry, sharing LoginViewModel with the parent fragment. onCreate sets the flow type
 * "loginOtp" and calls handleVerificationChoice(true); a resend click calls it with false. The
 * view shows the destination contact, starts a 12-second resend countdown and starts the SMS
 * Retriever client. The broadcast receiver is created in onViewCreated, registered in onResume and
 * unregistered in onPause, and each code it delivers is typed into pinEntry and submitted. Back
 * navigation pops one or two entries from the parent's child back stack, depending on the login
 * type.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.OtpHashHelper
import com.symelix.android.Utils.SmsRetrieverReceiver
import com.symelix.android.ViewIds
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.OtpLoginFragmentBinding
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever

class OtpFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated; the timer callbacks and the OTP listener read it, so they must
     * only fire after that.
     */
    private lateinit var vBinding: OtpLoginFragmentBinding
    private val viewModelLazy by lazy {
        parentFragment?.let { ViewModelProvider(it).get(LoginViewModel::class.java) }
    }

    private val viewModel
        get() = viewModelLazy

    private var smsFilter: IntentFilter? = null
    private var smsReceiver: SmsRetrieverReceiver? = null

    private fun setupSmsRetriever() {
        smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Kept in a field so onResume and onPause register and unregister the same receiver
        // instance.
        smsReceiver = SmsRetrieverReceiver().apply {
            // Fill in the received OTP and submit it right away
            setOtpListener(object : SmsRetrieverReceiver.OtpListener {
                override fun onOtpReceived(otp: String?) {
                    vBinding.pinEntry.setText(otp.toString())
                    vBinding.submitButton.performClick()
                }
            })
        }
    }

    /**
     * Ticks about once a second; the label shows whole seconds left plus one, e.g. 11,990 ms left
     * gives 11 + 1 = "RESEND IN 12 SECS".
     */
    private val resendTimer = object : CountDownTimer(12000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            vBinding.textFour.text = "RESEND IN ${millisUntilFinished / 1000 + 1} SECS"
        }

        override fun onFinish() {
            // This exact text is what the resend click listener compares against.
            vBinding.textFour.text = "Resend OTP"
        }
    }

    private fun startSmsRetriever() {
        val client = activity?.let { SmsRetriever.getClient(it) }
        client?.apply {
            startSmsRetriever()
        }
    }

    fun handleBack() {
        Log.d("check", "isFromPwdScreen==" + viewModel?.termsAccepted)
        // Email login pops two back-stack entries, any other type pops one.
        if (viewModel?.getLoginType() == AppConstants.ContactType.EMAIL) {
            viewModel?.trackLoginSection()
            parentFragment?.childFragmentManager?.popBackStack()
            parentFragment?.childFragmentManager?.popBackStack()
        } else {
            viewModel?.trackMobileLogin()
            parentFragment?.childFragmentManager?.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        viewModel?.setFlowType("loginOtp")
        viewModel?.handleVerificationChoice(true)
    }

    override fun onDestroyView() {
        // Cancelled here so no tick or finish callback writes into the binding of a destroyed
        // view.
        resendTimer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        smsReceiver = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is only active while the screen
        // is in front.
        activity?.unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        activity?.registerReceiver(smsReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vBinding = getDataBinding() as OtpLoginFragmentBinding
        vBinding.apply {
            lifecycleOwner = this@OtpFragment
            setViewModel(this@OtpFragment.viewModel)
            setFragment(this@OtpFragment)
        }
        Log.d("OTP Fragment", "OTP HASH: " + OtpHashHelper(activity).getHashes()[0])
        startSmsRetriever()
        // Creates the receiver and filter before onResume, which registers them.
        setupSmsRetriever()
        // The mobile and email branches swap which of textTwo and textThree gets the dial code and
        // which gets firstName.
        if (viewModel?.getLoginType() == AppConstants.ContactType.MOBILE) {
            vBinding.textOne.text = "Change Mobile"
            vBinding.textThree.text = viewModel?.firstName
            vBinding.textTwo.text = viewModel?.isdCodeLiveData?.value?.dialCode
        } else {
            vBinding.textOne.text = "Change Email"
            vBinding.textThree.text = viewModel?.isdCodeLiveData?.value?.dialCode
            vBinding.textTwo.text = viewModel?.firstName
        }
        resendTimer.start()
        setResendClickListener()

        // The subtitle is only shown for a guest using email login; otherwise it keeps its layout
        // visibility.
        if (viewModel?.guestMode == true) {
            if (viewModel?.getLoginType() == AppConstants.ContactType.EMAIL) vBinding.subtitleView.visibility =
                View.VISIBLE
        }
    }

    private fun setResendClickListener() {
        vBinding.textFour.setOnClickListener {
            // Only resend once the countdown has finished
            if (requireView().findViewById<TextView>(ViewIds.tvResendIn)?.text == "Resend OTP") {
                // Requests a new code, then restarts the countdown, which again blocks further
                // resends until onFinish.
                viewModel?.handleVerificationChoice(false)
                resendTimer.start()
            }
        }
    }

    fun popChildFragment() {
        parentFragment?.childFragmentManager?.popBackStack()
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ENTER_OTP
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_enter_otp
    }
}
