/*
 * Shows the OTP entry step of a profile completion flow. It reads the mobile number, email, name
 * and ISD from the fragment arguments, sends the typed OTP or a resend request through the view
 * model, and handles the LiveData Resource that comes back. For either request, LOADING opens a
 * shared progress dialog, and SUCCESS or ERROR closes it and updates the inline message text. A
 * verified OTP may first trigger a TAH cart user update when a cart id is stored. Every verify
 * path then ends in handleVerifySuccess, which either opens the success page or pops back.
 */
package com.symelix.android.mvvm.profileCompletionForm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionResendOtpModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionVerifyOtpModel
import com.symelix.android.mvvm.profileCompletionForm.view_model.ProfileCompletionOtpViewModel
import com.symelix.android.mvvm.util.LogUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.mvvm.util.network.Resource.Status

/**
 * This is the OTP page in the profile completion flow.
 */
class ProfileCompletionOtpFragment : BaseFragment(), TextWatcher {
    //view model for profileCompletion
    private val viewModel: ProfileCompletionOtpViewModel by lazy {
        // Created lazily on first access and scoped to this fragment through
        // ViewModelProvider(this).
        ViewModelProvider(this).get(ProfileCompletionOtpViewModel::class.java)
    }

    //UI components
    private var verifyNumberText: TextView? = null
    private var saveButton: AppCompatButton? = null
    private var enterOtpText: TextView? = null
    private var resendOtpView: TextView? = null
    private var otpErrorText: TextView? = null
    private var otpField: EditText? = null

    //The user inputs for the name, mobile no., email and isd
    private var mobileNo: String? = null
    private var emailAddress: String? = null
    private var name: String? = null
    private var isd: String? = null
    /**
     * Both the verify and resend handlers pass this dialog into showProgressDialog and store the
     * result back here. SUCCESS and ERROR dismiss whatever is stored.
     */
    private var progressDialog: android.app.Dialog? = null
    /**
     * Holds the OTP text from the last submit, copied from the field just before the verify call.
     */
    private var otpValue = ""

    override fun getLayoutId(): Int {
        return R.layout.profile_completion_form_otp_page
    }

    override fun getTitle(): String? {
        return "Verify Mobile No."
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.XCLUSIVE_OTP_PAGE
    }

    /**
     * Not an override, so it runs only if the host calls it. The pref is written on every call,
     * true only when profileStatus equals "PROFILE_COMPLETED" and false otherwise, so an earlier
     * true value does not survive.
     */
    fun onBackPressed() {
        if (viewModel.profileStatus == "PROFILE_COMPLETED") {
            AppUtils.saveBooleanPref(context, "showSnackBar", true)
        } else {
            AppUtils.saveBooleanPref(context, "showSnackBar", false)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.save_btn -> {
                // An empty field shows a toast and sends no request.
                if (otpField?.text.toString() != "") {
                    submitOtp()
                } else {
                    AppUtils.showShortToast("Please enter OTP", context)
                }
            }
            R.id.resend_otp -> {
                // The view model is told about the click before the resend request is started.
                viewModel.onResendClick()
                resendOtp()
            }
            R.id.otp_field -> {
                if (otpField?.text.toString().isNotEmpty()) {
                    // Moves the cursor to the end of any existing text when the field is tapped.
                    otpField?.setSelection(otpField?.text.toString().length)
                }
                super.onClick(view)
            }
            else -> super.onClick(view)
        }
    }

    override fun getPageKey(): String? {
        return "profileCompletionOtpPage"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views must be bound before readArguments runs, because it writes the number into
        // verifyNumberText.
        bindViews(view)
        // Despite its name, this only applies typefaces to the bound views.
        applyInitialVisibility()
        readArguments()
        // The OTP field and save button get their click listeners in bindViews; only the resend
        // view is wired here.
        resendOtpView?.setOnClickListener(this)
        otpField?.addTextChangedListener(this)
        // Runs once on each view creation, before any verify or resend click.
        viewModel.onEnterVerifyOtp()
        otpField?.setOnEditorActionListener { v, actionId, event -> onOtpEditorAction(v, actionId, event) }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Any edit hides the error or resend message. INVISIBLE keeps the space it takes in the
        // layout.
        otpErrorText?.visibility = View.INVISIBLE
    }

    override fun afterTextChanged(editable: Editable?) {

    }

    private fun bindViews(view: View) {
        verifyNumberText = view.findViewById(R.id.verify_number_text)
        saveButton = view.findViewById(R.id.save_btn)
        enterOtpText = view.findViewById(R.id.enter_otp_tv)
        resendOtpView = view.findViewById(R.id.resend_otp)
        otpErrorText = view.findViewById(R.id.otp_error_txt)
        otpField = view.findViewById(R.id.otp_field)
        otpField?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)
    }

    private fun onOtpEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so this fires for an Enter key event or for the IME Done
        // action. Enter while the IME reports Done also counts once. Returning false leaves the
        // default editor handling in place.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboardFromView(otpField, context)
            saveButton?.performClick()
        }
        return false
    }

    private fun submitOtp() {
        otpValue = otpField?.text.toString()
        // The !! operators throw if either argument was missing from the bundle. Each submit
        // creates and observes a new LiveData.
        viewModel.verifyOtp(mobileNo!!, emailAddress!!, otpValue)
            .observe(this) { result: Resource<ProfileCompletionVerifyOtpModel>? ->
                if (result != null) {
                    handleVerifyOtpResult(
                        result
                    )
                }
            }
    }

    private fun resendOtp() {
        // toString() turns a missing value into the text "null" rather than throwing, unlike the
        // verify call.
        viewModel.resendOtp(mobileNo.toString(), emailAddress.toString())
            .observe(this) { result: Resource<ProfileCompletionResendOtpModel>? ->
                if (result != null) {
                    handleResendOtpResult(
                        result
                    )
                }
            }
    }

    private fun handleResendOtpResult(resource: Resource<ProfileCompletionResendOtpModel>) {
        when (resource.status) {
            Status.LOADING -> progressDialog = AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
            Status.SUCCESS -> {
                AppUtils.dismissDialog(progressDialog)
                val model = resource.data as ProfileCompletionResendOtpModel
                // On success the server's status message is shown in the error text view, which is
                // reused for information.
                otpErrorText?.text = model.status.message
                otpErrorText?.visibility = View.VISIBLE
            }
            Status.ERROR -> {
                AppUtils.dismissDialog(progressDialog)
                // The resend path uses extractStatusMessage, while the verify error path uses
                // extractErrorMessageJson on the same kind of message.
                var message = AppUtils.extractStatusMessage(resource.message)
                AppUtils.showShortToast(message, context)
                AppUtils.trackNegativeToast(
                    "Resend Otp",
                    resource.statusCode,
                    context,
                    message,
                    "Android:Xclusive Otp Page",
                    resource.errorType,
                    false,
                    false
                )
            }
            else -> {}
        }
    }

    private fun readArguments() {
        // The cast fails if the fragment was started without arguments.
        val arguments = arguments as Bundle
        // The key includes a trailing dot, so the caller must store the number under exactly that
        // key.
        mobileNo = arguments.getString("profileCompletionMobileNo.", null)

        // If the key is absent, the template prints "null" as the number.
        verifyNumberText?.text = "Please verify your number $mobileNo to save your profile details"
        emailAddress = arguments.getString("profileCompletionEmailAddress", null)
        name = arguments.getString("profileCompletionName", null)
        isd = arguments.getString("profileCompletionIsd", null)
    }

    private fun applyInitialVisibility() {
        AppUtils.setDefaultTypeface(verifyNumberText)
        AppUtils.setMediumTypeface(enterOtpText)
        AppUtils.setDefaultTypeface(resendOtpView)
        AppUtils.setMediumTypeface(saveButton)
        AppUtils.setDefaultTypeface(otpErrorText)
    }

    private fun handleVerifyOtpResult(resource: Resource<ProfileCompletionVerifyOtpModel>) {
        when (resource.status) {
            Status.LOADING -> progressDialog =
                AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
            Status.SUCCESS -> {
                val model = resource.data as ProfileCompletionVerifyOtpModel
                // These three view model calls run before the branch below, so status and user
                // details are saved whether or not the TAH update follows.
                viewModel.updateProfileStatus(model.profile_status)
                viewModel.onVerifyClick()
                viewModel.saveUserDetails(mobileNo, isd)
                val appPreferences: AppPreferences? = AppPreferences.getInstance()
                // With a non-blank cart id, the progress dialog stays open until the TAH update
                // reports back. Otherwise it is closed here.
                if (AppUtils.isNotBlank(appPreferences?.getTahCartId())) {
                    updateTahUser(model)
                } else {
                    AppUtils.dismissDialog(progressDialog)
                    handleVerifySuccess(model)
                }
            }
            Status.ERROR -> {
                AppUtils.dismissDialog(progressDialog)
                var message = AppUtils.extractErrorMessageJson(resource.message)
                AppUtils.showShortToast(message, context)
                viewModel.onWrongOtp()
                // Error data may be absent, and then the inline text is set to null while the
                // toast still shows the extracted message.
                val status = resource.data?.status
                otpErrorText?.text = status?.message
                otpErrorText?.visibility = View.VISIBLE
                // The text is recoloured only on verify errors, so it keeps this colour for later
                // resend messages too.
                otpErrorText?.setTextColor(
                    context?.resources
                        ?.getColor(R.color.size_radio_btn) as Int
                )
                AppUtils.trackNegativeToast(
                    "verify Otp",
                    resource.statusCode,
                    context,
                    message,
                    "Android:Xclusive Otp Page",
                    resource.errorType,
                    false,
                    false
                )
            }
            else -> {}
        }
    }

    private fun updateTahUser(model: ProfileCompletionVerifyOtpModel) {
        // Both observers are registered before updateTAHDetails is called, so an emission from
        // that call is not missed. Either outcome closes the dialog and continues to
        // handleVerifySuccess, so a failed TAH update does not block the flow.
        viewModel.errorMessage
            .observe(this) {
                AppUtils.dismissDialog(progressDialog)
                LogUtils.logError(
                    "TAHUpdate",
                    "Unable to update TAH Cart User Details"
                )
                handleVerifySuccess(model)
            }
        viewModel.statusWrapper
            .observe(this) {
                LogUtils.logInfo(
                    "TAHUpdate",
                    "Successfully updated TAH Cart User Details"
                )
                AppUtils.dismissDialog(progressDialog)
                handleVerifySuccess(model)
            }
        viewModel.updateTAHDetails(mobileNo, name)
    }


    private fun handleVerifySuccess(model: ProfileCompletionVerifyOtpModel) {
        // The phone is stored for every status, including ones that lead to no navigation.
        UserPreferences.getInstance()?.phone = mobileNo
        // With "POINTS_EARNED" the success page opens. With "PROFILE_COMPLETED" the flag is saved
        // and the back stack is popped. Any other status, for example an empty one, leaves the
        // user on this page with only the phone saved.
        if (model.profile_status == "POINTS_EARNED") {
            val fragment = ProfileCompletionSuccessFragment()
            val args = Bundle()

            // The reward texts go to the success fragment under these exact keys, spelling
            // included.
            args.putString("rewardSuccessTitle", model.reward_success.title)
            args.putString("rewardSuccesssubTitle1", model.reward_success.sub_title1)
            args.putString("rewardSuccesssubTitle2", model.reward_success.sub_title2)
            args.putString("rewardSuccesscta", model.reward_success.cta1)
            fragment.arguments = args

            // Replaces the contents of R.id.container with the success fragment.
            AppUtils.replaceFragmentWithTransition(
                activity,
                R.id.container,
                fragment,
                0,
                0,
                0,
                0,
                null
            )
        } else if (model.profile_status == "PROFILE_COMPLETED") {
            // The flag is saved before popping, so it is already in place when the previous screen
            // returns.
            viewModel.saveFlag("showDiscardChangeDialog", true)
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
