/*
 * Collects an email address for the fb login flow, asks for an OTP to be sent to it, and moves on
 * when that request succeeds. The fragment shares its parent fragment's LoginViewModel. A click
 * validates the input, shows a progress dialog and calls sendOtpForFbLogin. The result comes back
 * through fbEmailOtpFlow, which is collected while the view is started. On success the email is
 * stored and the OTP page opened; on failure an error toast is shown and tracked.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.LoginFormBinding2
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import com.symelix.android.mvvm.util.showErrorToastWithDefaults
import kotlinx.coroutines.launch

class FbGetEmailFragment : BaseFragment() {

    private lateinit var vBinding: LoginFormBinding2

    /**
     * Scoped to the parent fragment so the parent sees the same instance. It is null when there is
     * no parent, which turns every getViewModel() call below into a no-op.
     */
    private val viewModelLazy: LoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it)[LoginViewModel::class.java]
        }
    }

    private fun getViewModel(): LoginViewModel? = viewModelLazy

    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel()?.emitPageLoaderEnd()
        // Must run before onViewCreated, which casts dataBinding to LoginFormBinding2.
        setUseDataBinding(true)
    }

    override fun getLayoutId() = R.layout.fragment_get_fb_email

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is rebuilt each time the view is created, so showProgressDialog only works
        // after this point.
        progressDialog = AppUtils.createProgressDialog(
            activity,
            "Please wait we are almost there"
        )
        vBinding = dataBinding as LoginFormBinding2
        vBinding.lifecycleOwner = this

        vBinding.viewModel = getViewModel()

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return, so no toasts or navigation happen in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel()?.fbEmailOtpFlow?.collect {
                    // Only an explicit true counts as success; a null status or code takes the
                    // error branch.
                    if (it.status?.code == true) {
                        context?.let { ctx ->
                            it.status?.message?.showCustomToastWithDefaults(ctx)
                        }
                        // Stores the field's text as it is when the result arrives, then
                        // navigates. The dialog is hidden afterwards.
                        getViewModel()?.setEmail(vBinding.inputField.getSymelixTextInputEditTextText())
                        getViewModel()?.openFbEmailOtpPage()
                        hideProgressDialog()
                    } else {
                        context?.let { ctx ->
                            it.status?.message?.showErrorToastWithDefaults(ctx)
                        }
                        hideProgressDialog()
                        AppUtils.trackNegativeToast(
                            "Get OTP Error",
                            0,
                            context,
                            it.status?.message,
                            "Login",
                            "check fb email send otp API",
                            true,
                            false
                        )
                    }
                }
            }
        }

        // Submission is triggered by a click anywhere on the root layout.
        vBinding.rootLayout.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun onSubmitClicked(view: View) {
        // An invalid email only sets the field's error text; no dialog is shown and no request is
        // sent.
        if (AppUtils.isValidEmail(vBinding.inputField.getSymelixTextInputEditTextText())) {
            showProgressDialog()
            getViewModel()?.sendOtpForFbLogin(vBinding.inputField.getSymelixTextInputEditTextText())
        } else {
            vBinding.inputField.setSymelixTextInputEditTextErrorText("Please Enter a Valid Email")
        }
    }

    /**
     * Dismisses the progress dialog
     * */
    fun hideProgressDialog() {
        // if the activity is finishing do nothing
        if (activity != null && !requireActivity().isFinishing) {
            // dismiss only when it is showing
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
            }
        }
    }

    /**
     * Shows the progress dialog
     * */
    override fun showProgressDialog() {
        progressDialog?.let {
            it.show()
        }
    }

    override fun getPageKey() = "fbEmailFragment"
    override fun getAnalyticsScreen() = AnalyticsPage.FB_EMAIL
}
