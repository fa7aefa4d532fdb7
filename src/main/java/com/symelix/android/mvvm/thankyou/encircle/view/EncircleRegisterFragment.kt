/*
 * Runs the Encircle registration form inside the thank-you screen. It binds the form to
 * EncircleRegisterViewModel and acts on the loadingState event codes that the view model sets when
 * buttons are tapped. A tap on verify first runs enrollMember; the enroll response changes the
 * button label, so the next tap goes through OTP validation and then registerEncircle. The
 * registration result goes to the parent ThankYouViewModel. The flags isValidatingOtp and
 * isRegistering tell the shared error observers which step failed. Each request re-attaches its
 * own response observer and ignores the value that was already stored before the request.
 */
package com.symelix.android.mvvm.thankyou.encircle.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ThankYouEncircleBinding
import com.symelix.android.mvvm.thankyou.encircle.viewmodel.EncircleRegisterViewModel
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel
import com.symelix.android.mvvm.util.showShortToastWithDefaults

class EncircleRegisterFragment : BaseFragment() {

    /**
     * This is null when the fragment has no parent fragment. In that case the analytics writes and
     * the registration hand-off below are skipped through the safe calls.
     */
    private val parentViewModel by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(ThankYouViewModel::class.java)
        }
    }

    private val registerViewModel by lazy {
        ViewModelProviders.of(this).get(
            EncircleRegisterViewModel::class.java
        )
    }

    /**
     * This is true between validateOtp starting and its response or error, so a failed response is
     * shown as an OTP error.
     */
    private var isValidatingOtp = false

    /**
     * This is true while an enroll or register call is pending, so a failed response is shown in
     * the OTP info line.
     */
    private var isRegistering = false

    private var progressDialog: Dialog? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_encircle_register
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ENCIRCLE_REGISTER_PAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        registerViewModel.initialize(arguments)

        // Only messages that start with "Please" get a toast. Either way, the progress dialog
        // closes and both step flags reset, so a later failure is not blamed on the old step.
        registerViewModel.errorMessage.observe(this, {
            showProgress(false)
            if (it != null && it.startsWith("Please")) {
                context?.showShortToastWithDefaults(it)
            }
            isValidatingOtp = false
            isRegistering = false
        })

        // This reports an error HTTP response to analytics and shows a toast. The step flags then
        // pick the field: the OTP step writes to otpError, and a pending enroll or register writes
        // to otpInfo in the terms colour. If neither flag is set, only the toast appears.
        registerViewModel.response.observe(this, {
            val errorMsg =
                AppUtils.getErrorMessageFromResponse(activity, it!!.errorBody())
            AppUtils.trackApiFailure(
                "Encircle Register",
                it.code(),
                activity,
                errorMsg,
                "Payment",
                it.raw().request.url.toString(),
                false,
                false
            )

            context?.showShortToastWithDefaults(errorMsg)
            if (isValidatingOtp) {
                registerViewModel.otpError.value = errorMsg
                isValidatingOtp = false
            }
            if (isRegistering) {
                registerViewModel.textColor.value = R.color.text_color_terms_conditions
                registerViewModel.otpInfo.value = errorMsg
                registerViewModel.loading.value = true
                isRegistering = false
            }
        })

    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The generic binding is cast to the register layout binding. The lifecycle owner is set
        // to the view lifecycle so bound LiveData stops updating once the view is destroyed.
        dataBinding.apply {
            this as ThankYouEncircleBinding
            this.encircleViewModel = registerViewModel
            this.lifecycleOwner = viewLifecycleOwner
        }

        // 4: cancel, 5: verify number, 6: enroll; 0 resets the event
        registerViewModel.loadingState.observe(viewLifecycleOwner, { state ->
            when (state) {
                // Each handled code is set back to 0. Otherwise LiveData would replay the same
                // code to a new observer, for example after the view is recreated, and the action
                // would run again.
                5 -> {
                    checkNumberAndProceed()
                    registerViewModel.loadingState.value = 0
                }
                4 -> {
                    AppUtils.hideKeyboard(activity)
                    AppUtils.openHomePage(activity)
                    registerViewModel.loadingState.value = 0
                }
                6 -> {
                    enrollMember()
                    registerViewModel.loadingState.value = 0
                }
            }
        })
    }

    /**
     * Title and name must pass first. If the button still shows the verify_number text (case
     * ignored), no enrollment has happened yet, so the phone and email are checked and the member
     * is enrolled. Any other label, such as "Complete Registration", means the OTP step comes
     * next.
     */
    private fun checkNumberAndProceed() {

        if (!AppUtils.isActivityAlive(activity)) return

        if (registerViewModel.validateTitle()
            && registerViewModel.validateName()
        ) {
            val verifyText =
                activity?.resources?.getString(R.string.verify_number)
            if (verifyText.equals(registerViewModel.verifyLabel.value, true)) {
                enrollIfReady()
            } else {
                proceedIfVerified()
            }
        }
    }

    private fun enrollIfReady() {
        if (registerViewModel.validatePhone() && registerViewModel.validateEmail()) {
            enrollMember()
        }
    }

    /**
     * The validators run in order, and && stops at the first one that fails, so only the fields up
     * to that point get their checks.
     */
    private fun proceedIfVerified() {
        if (registerViewModel.validateTitle()
            && registerViewModel.validateName() &&
            registerViewModel.validatePhone() && registerViewModel.validateEmail() &&
            registerViewModel.validateOtp()) {
            validateOtp()
        }
    }

    private fun validateOtp() {
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            isValidatingOtp = true
            showProgress(true)

            // The current value is captured because a new observer receives the stored value right
            // away. The identity check lets only a new response object through.
            val staleOtpResponse = registerViewModel.otpValidateResponse.value
            // Old observers are removed so repeated taps do not stack handlers that would each
            // call registerEncircle.
            registerViewModel.otpValidateResponse.removeObservers(viewLifecycleOwner)
            registerViewModel.otpValidateResponse.observe(viewLifecycleOwner, {
                if (it === staleOtpResponse) return@observe
                isValidatingOtp = false
                showProgress(false)
                registerViewModel.otpSentVisible.value = false
                // Registration continues only when the response status reports success. Otherwise
                // the dialog just closes and the OTP-sent note hides.
                if (it?.status != null && it.status.code) {

                    parentViewModel?.analyticsData
                        ?.put(
                            "CHK_Encircle_phone_number",
                            registerViewModel.phone.get()!!
                        )
                    AppUtils.trackEvent(
                        activity,
                        AppConstants.AnalyticsEvents.chkEncircleRegister,
                        parentViewModel?.analyticsData,
                        parentViewModel?.intAnalyticsData,
                        parentViewModel?.segmentStringData,
                        parentViewModel?.segmentIntData,
                        "Order Success Page"
                    )

                    if (AppUtils.isActivityAlive(activity) &&
                        AppUtils.isNotBlank(it.status.message)
                    ) {
                        Toast.makeText(
                            activity,
                            it.status.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    registerEncircle()
                }

            })

            registerViewModel.validateEncircleOtp()
        } else {
            // With no network, a prompt is shown and the retry calls this method again.
            AppUtils.showNetworkPrompt(activity) { validateOtp() }
        }
    }

    private fun enrollMember() {
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            showProgress(true)
            isRegistering = true
            val staleEnrollResponse = registerViewModel.enrollMemberResponse.value
            registerViewModel.enrollMemberResponse.removeObservers(viewLifecycleOwner)
            registerViewModel.enrollMemberResponse.observe(viewLifecycleOwner, {
                if (it === staleEnrollResponse) return@observe
                showProgress(false)
                isRegistering = false
                // A non-blank status message keeps loading true and shows the message in the OTP
                // info line and a toast. A missing status or a blank message sets loading to
                // false.
                if (it?.status != null) {
                    if (AppUtils.isNotBlank(it.status?.message)) {
                        registerViewModel.loading.value = true
                        registerViewModel.textColor.value = R.color.textColor
                        registerViewModel.otpInfo.value = it.status?.message
                        Toast.makeText(activity, it.status?.message, Toast.LENGTH_SHORT).show()
                    } else {
                        registerViewModel.loading.value = false
                    }
                } else {
                    registerViewModel.loading.value = false
                }

                // Whatever the outcome, the form moves to its OTP stage. The new label makes the
                // next verify tap take the proceedIfVerified path.
                registerViewModel.emailErrorVisible.value = false
                registerViewModel.verifyLabel.value = "Complete Registration"
                registerViewModel.otpSentVisible.value = true
                registerViewModel.verifyErrorVisible.value = true
            })

            registerViewModel.enrollMember()
        } else {
            AppUtils.showNetworkPrompt(activity) { enrollMember() }
        }
    }

    private fun registerEncircle() {
        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            showProgress(true)
            isRegistering = true
            val staleRegisterResponse = registerViewModel.registerResponse.value
            registerViewModel.registerResponse.removeObservers(viewLifecycleOwner)
            registerViewModel.registerResponse.observe(viewLifecycleOwner, {
                if (it === staleRegisterResponse) return@observe
                showProgress(false)
                isRegistering = false
                // The response is handed to the parent without a null check on the response.
                // Nothing happens if there is no parent view model.
                parentViewModel?.onEncircleRegistered(it!!)
            })

            registerViewModel.registerUser()
        } else {
            AppUtils.showNetworkPrompt(activity, ::registerEncircle)
        }
    }

    /**
     * This does nothing while the activity is gone or the fragment is detached. At most one dialog
     * exists, because one is only created when the field is null. Dismissing clears the field so
     * the next show creates a fresh dialog.
     */
    private fun showProgress(show: Boolean) {
        if (!AppUtils.isActivityAlive(activity) || !isAdded) return
        if (show) {
            if (progressDialog == null) {
                progressDialog = AppUtils.showProgressDialog(
                    activity,
                    "Please wait ....",
                    progressDialog
                )
            }
        } else {
            if (progressDialog != null && AppUtils.isActivityAlive(activity)) {
                AppUtils.dismissDialog(progressDialog)
                progressDialog = null
            }
        }

    }

}
