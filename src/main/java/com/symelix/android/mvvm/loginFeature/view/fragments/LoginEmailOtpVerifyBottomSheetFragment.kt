/*
 * Shows a code entry sheet backed by its own LoginEmailVM, separate from the entry sheet's, so the
 * email arrives through the ProfileUpdateEmail argument. onViewCreated loads the arguments, wires
 * the verify click, starts collecting pageFlow and sends the code itself only on a fresh creation
 * without the already-sent flag. Each page event goes to whichever listener was set:
 * profileCompletionListener for the edit-profile successes, and refreshListener for the final page
 * and for errors. Either listener may be null.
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
import com.symelix.android.databinding.PinLoginBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.PageTypes
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionListener
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * Verifies an email address with the code sent to it: for the checkout's email login and for the
 * profile edit page, each told the outcome through its own callback.
 */
class LoginEmailOtpVerifyBottomSheetFragment : BottomSheetDialogFragment() {

    /** A screen that reloads once the email login has gone through or has failed. */
    interface RefreshListener {
        /**
         * Called on every ToastErrorMsg before the red toast; the sheet stays open, so the user
         * can retry.
         */
        fun refreshOnCatchErrors()

        /**
         * Called on OpenFinalPage, just before the sheet dismisses.
         */
        fun onRefreshRequested()
    }

    /**
     * Null unless setRefreshListener is called. The setter accepts null so the entry sheet can
     * pass its own listener through as it is.
     */
    private var refreshListener: RefreshListener? = null

    /**
     * Null unless set; it hears onSaveSuccess on the edit-profile successes and onSaveFailed on a
     * change of email.
     */
    private var profileCompletionListener: ProfileCompletionListener? = null

    private lateinit var binding: PinLoginBinding

    /**
     * Scoped to this sheet, so its state is independent of the entry sheet's view model.
     */
    private val viewModel: LoginEmailVM by lazy {
        ViewModelProvider(this)[LoginEmailVM::class.java]
    }

    fun setRefreshListener(listener: RefreshListener?) {
        refreshListener = listener
    }

    fun setProfileCompletionListener(listener: ProfileCompletionListener) {
        profileCompletionListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_email_otp_verify_bottomsheet_layout, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Exposes this fragment to the layout, so bindings can call public methods such as
        // onChangeEmailClicked.
        binding.setFragment(this)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.readArguments(arguments)
        // Runs after readArguments so that the ProfileUpdateEmail argument wins. When that key is
        // absent, the email readArguments left in place is kept.
        viewModel.userEmail = arguments?.getString("ProfileUpdateEmail") ?: viewModel.userEmail
        // The OTP input and the verify button, as the layout's binding names them.
        binding.messageText.setOnClickListener {
            // orEmpty turns a null email into an empty string for the verify call.
            viewModel.onVerifyOtpClick(binding.closeIcon.text.toString(), viewModel.userEmail.orEmpty())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pageFlow.collect { onPage(it) }
        }
        // The null check stops a resend after recreation, such as a rotation. The flag is true
        // when the entry sheet has already sent the code, so no send happens then. Opened without
        // the flag, getBoolean returns false, the test passes, and the sheet sends the code
        // itself.
        if (savedInstanceState == null && arguments?.getBoolean(KEY_OTP_SENT) != true) {
            viewModel.onSendingOtpClick(viewModel.userEmail, false)
        }
    }

    private fun onPage(page: PageTypes) {
        when (page) {
            // Both successes go only to profileCompletionListener; refreshListener is not told.
            PageTypes.EmailOtpSuccessForEditProfilePage, PageTypes.EmailOtpSuccessForTah -> {
                profileCompletionListener?.onSaveSuccess()
                dismissAllowingStateLoss()
            }
            PageTypes.OpenFinalPage -> {
                refreshListener?.onRefreshRequested()
                dismissAllowingStateLoss()
            }
            is PageTypes.ToastErrorMsg -> {
                // The listener refreshes first, then the toast shows.
                refreshListener?.refreshOnCatchErrors()
                showCustomToastWithDefaults(page.errorMsg, context, isRed = true)
            }
            is PageTypes.ToastMsg -> showCustomToastWithDefaults(page.errorMsg, context)
            else -> {}
        }
    }

    /** Back to the email entry: this code is abandoned. */
    fun onChangeEmailClicked() {
        // Only the profile listener hears of it; refreshListener is not called.
        profileCompletionListener?.onSaveFailed()
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Read only in onViewCreated; a bundle holding true here suppresses this sheet's own send.
         */
        const val KEY_OTP_SENT = "otpAlreadySent"
    }
}
