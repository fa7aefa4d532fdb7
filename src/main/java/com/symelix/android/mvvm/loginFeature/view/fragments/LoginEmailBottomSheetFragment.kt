/*
 * Collects an email in a bottom sheet, asks LoginEmailVM to send a code to it, and reacts to the
 * view model's pageFlow events. The click listener stores the typed email on the view model before
 * sending, so openOtpSheet later reads the same userEmail. On OtpVerifyPage the sheet hands its
 * refresh listener, its arguments, the email and the already-sent flag to
 * LoginEmailOtpVerifyBottomSheetFragment, then dismisses itself. On OpenFinalPage it tells the
 * listener itself.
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
import com.symelix.android.databinding.LoginBinding2
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * The checkout's email login: asks for the email, sends it a code, and hands over to the email
 * OTP sheet, which tells the checkout when to reload.
 */
class LoginEmailBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * A plain field, so it has to be set on each instance. While it is null, the events that would
     * call it only dismiss the sheet.
     */
    private var refreshListener: LoginEmailOtpVerifyBottomSheetFragment.RefreshListener? = null

    private lateinit var binding: LoginBinding2

    private val viewModel: LoginEmailVM by lazy {
        ViewModelProvider(this)[LoginEmailVM::class.java]
    }

    /**
     * openOtpSheet passes on whatever value this holds when OtpVerifyPage arrives, so it must be
     * set before then.
     */
    fun setRefreshCheckoutAssociateListener(listener: LoginEmailOtpVerifyBottomSheetFragment.RefreshListener) {
        refreshListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_email_bottomsheet_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLoginViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the click listener and the collector are set up, so the view model has its
        // arguments before any code can be sent.
        viewModel.readArguments(arguments)
        // The layout's button row sends the code to the email typed above it.
        binding.linearLayout.setOnClickListener {
            // userEmail is written before the send because openOtpSheet later reads it for the
            // ProfileUpdateEmail argument.
            viewModel.userEmail = binding.inputEditText.getSymelixTextInputEditTextText()
            viewModel.onSendingOtpClick(viewModel.userEmail, false)
        }
        // Cancelled with the view; a new view starts a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageFlow.collect { onPage(it) }
        }
    }

    /**
     * Event types not named here are ignored.
     */
    private fun onPage(page: PageTypes) {
        when (page) {
            PageTypes.OtpVerifyPage -> openOtpSheet()
            PageTypes.OpenFinalPage -> {
                refreshListener?.onRefreshRequested()
                dismissAllowingStateLoss()
            }
            is PageTypes.ToastErrorMsg -> showCustomToastWithDefaults(page.errorMsg, context, isRed = true)
            is PageTypes.ToastMsg -> showCustomToastWithDefaults(page.errorMsg, context)
            else -> {}
        }
    }

    private fun openOtpSheet() {
        val otpSheet = LoginEmailOtpVerifyBottomSheetFragment()
        otpSheet.setRefreshListener(refreshListener)
        // The copied bundle keeps this sheet's own keys. The verify sheet reads ProfileUpdateEmail
        // into its own view model's userEmail, and KEY_OTP_SENT set to true stops it from sending
        // the code again.
        otpSheet.arguments = Bundle(arguments ?: Bundle()).apply {
            putString("ProfileUpdateEmail", viewModel.userEmail)
            putBoolean(LoginEmailOtpVerifyBottomSheetFragment.KEY_OTP_SENT, true)
        }
        otpSheet.isCancelable = isCancelable
        // With no activity nothing is shown, yet this sheet is still dismissed.
        activity?.let {
            otpSheet.show(it.supportFragmentManager, LoginEmailOtpVerifyBottomSheetFragment::class.java.simpleName)
        }
        dismissAllowingStateLoss()
    }
}
