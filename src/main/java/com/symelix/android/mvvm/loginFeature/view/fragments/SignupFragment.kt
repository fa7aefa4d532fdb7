/*
 * Runs a signup form inside a parent fragment and shares a LoginViewModel scoped to that parent.
 * Listeners pass field text to the view model's validators. Observers turn its integer states into
 * error texts and red, green or grey rule icons, with 0 meaning invalid. On submit, the
 * mobile-registered observer starts the email check, and the email-registered observer builds the
 * registration request and opens the verify-mobile sheet. A phone-number hint picker opens once
 * per view model when the mobile field gains focus, and its result comes back through
 * onActivityResult to prefill errorMessage2.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.ViewIds
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.FragmentLoginLytBinding
import com.symelix.android.databinding.LoginFormBinding4
import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.view.IsdCodeBottomSheet
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.PasswordMaskTransformation
import com.symelix.android.mvvm.util.StringUtils
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

class SignupFragment : BaseFragment() {

    private lateinit var binding: LoginFormBinding4
    /**
     * Resolved once, on first access, from the parent fragment's ViewModelProvider, so this
     * fragment shares one LoginViewModel instance with the parent and with anything else scoped to
     * it. If there is no parent at first access, the lazy value is null and stays null, and every
     * viewModel?. call below does nothing.
     */
    private val viewModelLazy: LoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        }
    }

    override fun isFullScreen(): Boolean = false

    override fun hasBackButton(): Boolean = false

    override fun getAnalyticsScreen(): AnalyticsPage? {
        return AnalyticsPage.SignUpPage
    }

    override fun getPageKey(): String {
        return "SignupFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_signup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is in effect before the view exists; initBinding later casts
        // getDataBinding() to LoginFormBinding4, so the layout must produce that binding type.
        setUseDataBinding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set first because both setup methods read the lateinit binding;
        // calling them earlier would throw UninitializedPropertyAccessException.
        initBinding()
        setupObservers()
        setupListeners()
    }

    /**
     * Thin accessor over viewModelLazy that re-reads the cached lazy value on each use. It can be
     * null, so each caller guards with ?. or a null check.
     */
    private val viewModel: LoginViewModel?
        get() {
            return viewModelLazy

        }

    private fun initBinding() {
        binding = getDataBinding() as LoginFormBinding4
        // Gives layout expressions the view model; lifecycleOwner lets bound LiveData values
        // refresh the views while this fragment is active.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
    }

    private fun setupListeners() {
        binding.labelText1.setOnClickListener { onBackButtonClick(it) }
        binding.countryLayout.setOnClickListener { onCountryCodeClick(it) }

        // Prefill the mobile or email field from the value entered earlier
        when {
            // Branches are checked top to bottom and only the first match runs. A valid phone
            // number, or any numeric value when the selected ISD entry is not named India, goes to
            // errorMessage2. A valid email goes into phoneInput, which takes focus. Otherwise
            // errorMessage2 is cleared. The loginInput != null tests check the LiveData object,
            // not its value.
            viewModel?.loginInput != null && AppUtils.isValidPhoneNumber(
                "${viewModel?.loginInput?.value}"
            ) -> viewModel?.errorMessage2?.setValue("${viewModel?.loginInput?.value}")

            viewModel?.loginInput != null && AppUtils.isDouble(
                viewModel?.loginInput?.value
            ) && viewModel?.isdCodeLiveData?.value?.name != "India" -> viewModel?.errorMessage2?.setValue(
                "${viewModel?.loginInput?.value}"
            )

            viewModel?.loginInput != null && AppUtils.isValidEmail(
                "${viewModel?.loginInput?.value}"
            ) -> {
                binding.phoneInput.setSymelixTextInputEditTextText("${viewModel?.loginInput?.value}")
                binding.phoneInput.requestFocus()
            }

            else -> viewModel?.errorMessage2?.setValue("")
        }

        binding.submitButton.setOnClickListener { onSubmitClick(it) }
        // Forwards every radio change to onGenderChanged, which maps the checked id to a number.
        binding.optionGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(group, checkedId)
        }
        // Tapping the row flips the checkbox, which fires the listener below and so reaches
        // setMarketingConsent the same way a direct tap does.
        binding.rootLayout.setOnClickListener { onTermsToggleClick(it) }
        // Pushes the checkbox's initial state before its listener is attached, so the view model
        // matches the UI even if the user never toggles it.
        viewModel?.setMarketingConsent(binding.rememberCheckBox.isChecked)
        binding.rememberCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onTermsChanged(buttonView, isChecked)
        }
        binding.passwordEditText.setOnFocusChangeListener { v, hasFocus ->
            onMobileFocusChange(v, hasFocus)
        }
        // On leaving phoneInput, the text of the view found by ViewIds.tilEmail is passed to
        // isEmailValid; the !! means the layout must contain that view or this throws.
        binding.phoneInput.setOnFocusChangeListenerOnEditText { v, hasFocus ->
            if (!hasFocus) {
                viewModel?.isEmailValid(
                    requireView().findViewById<SymelixTextInputEditText>(ViewIds.tilEmail)!!
                        .getSymelixTextInputEditTextText()
                )
            }
        }
        // On leaving emailInput, the texts of the views with ids tilPassword and
        // tilConfirmPassword are compared by isPasswordMatch; both lookups need those views to
        // exist.
        binding.emailInput.setOnFocusChangeListenerOnEditText { v, hasFocus ->
            if (!hasFocus) {
                viewModel?.isPasswordMatch(
                    requireView().findViewById<SymelixTextInputEditText>(ViewIds.tilPassword)!!
                        .getSymelixTextInputEditTextText(),
                    requireView().findViewById<SymelixTextInputEditText>(ViewIds.tilConfirmPassword)!!
                        .getSymelixTextInputEditTextText()
                )
            }

        }
        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit clears the mobile error at once; the error comes back only when a later
                // validation or registration result reports a failure.
                showMobileError("")
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.confirmInput.getEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Runs on every keystroke, so the password rule states and errorCodeState update
                // as the user types.
                viewModel?.validatePassword("$s", false)

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Routes the keyboard action of passwordInput to onEditorAction, which handles only Next.
        binding.passwordInput.getEditText().setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // Both fields are shown masked; a transformation method changes only how text is drawn, so
        // reading the text still returns the typed characters.
        binding.confirmInput.getEditText().transformationMethod = PasswordMaskTransformation()
        binding.emailInput.getEditText().transformationMethod = PasswordMaskTransformation()
    }

    /**
     * On first focus, the phone-number hint picker is launched at most once per view model.
     * The auto-fill flag (isSendingOtp) is set before the launch so later focus changes don't reopen it. On focus
     * loss the typed number is validated.
     */
    private fun onMobileFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.mailLayout.background =
                ContextCompat.getDrawable(binding.mailLayout.context, R.drawable.bg_login_focused)
            if (viewModel != null && !viewModel!!.isSendingOtp) {
                viewModel!!.isSendingOtp = true
                requestPhoneHint()
            }
        } else {
            binding.mailLayout.background =
                ContextCompat.getDrawable(binding.mailLayout.context, R.drawable.bg_login)
            // The number is read again by id with a safe call, so a missing view does not throw
            // here.
            viewModel?.isMobileValid(
                "${
                    requireView().findViewById<AppCompatEditText>(ViewIds.etMobile)?.text
                }"
            )
        }
    }

    /**
     * Returning true consumes the Next action after moving focus to otpInput; any other action
     * returns false so the keyboard's default handling runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            binding.otpInput.getEditText().requestFocus()
            return true
        }
        return false
    }

    private fun onBackButtonClick(v: View) {
        navigateBack()
    }

    private fun onCountryCodeClick(v: View) {
        // Does nothing while isdCodesList is null, so the country picker opens only once the list
        // is loaded.
        viewModel?.isdCodesList?.let { showIsdDialog(it) }
    }

    private fun onSubmitClick(v: View) {
        submitForm()
    }

    private fun onGenderChanged(group: RadioGroup, checkedId: Int) {
        // Radio ids map to fixed values: rbMale gives 2, rbFemale gives 1 and rbSpecify gives 3;
        // any other id leaves countdownSeconds unchanged.
        when (checkedId) {
            R.id.rbMale -> viewModel?.countdownSeconds?.setValue(2)
            R.id.rbFemale -> viewModel?.countdownSeconds?.setValue(1)
            R.id.rbSpecify -> viewModel?.countdownSeconds?.setValue(3)
        }
    }

    private fun onTermsToggleClick(v: View) {
        binding.rememberCheckBox.isChecked = !binding.rememberCheckBox.isChecked
    }

    private fun onTermsChanged(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel?.setMarketingConsent(isChecked)
    }


    private fun createCredentialsClient(): CredentialsClient {
        // A new client is built for each hint request, with forceEnableSaveDialog set on its
        // options.
        val credentialsOptions = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        return Credentials.getClient(requireContext(), credentialsOptions)
    }

    private fun showIsdDialog(data: ArrayList<ISDCodesData>) {
        // The sheet's callback hands the picked entry to setSelectedIsdCode. The sheet is shown on
        // childFragmentManager, so it is tied to this fragment.
        val isdDialog = IsdCodeBottomSheet {
            viewModel?.setSelectedIsdCode(it)

        }
        val args = Bundle()
        args.putParcelableArrayList("key", data)
        isdDialog.arguments = args
        isdDialog.show(childFragmentManager, "ISDDialog")
    }

    private fun navigateBack() {
        // For the two UOB sources, being at the root of the parent's child stack goes to
        // onLoginClick instead of backing out; a count of 0 or 1 counts as the root, and so does
        // no parent. Example: UOBSignIn with count 1 calls onLoginClick, while count 3 falls
        // through to onBackPressed.
        if (viewModel?.bundle?.navigationSource == NavigationSource.UOBRegister ||
            viewModel?.bundle?.navigationSource == NavigationSource.UOBSignIn
        ) {
            if ((parentFragment?.childFragmentManager?.getBackStackEntryCount() ?: 0) <= 1) {
                viewModel?.onLoginClick()
                return
            }
        }
        // Otherwise, a parent stack deeper than one entry is unwound by the view model; with one
        // entry or no parent, the activity's stack is popped.
        if (parentFragment != null && parentFragment!!.childFragmentManager.getBackStackEntryCount() > 1) {
            viewModel?.onBackPressed()
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }

    }

    private fun setupObservers() {
        binding.passwordEditText.setOnFocusChangeListener { v, hasFocus ->
            onBackgroundFocusChange(v, hasFocus)
        }

        viewModel?.mobileValidLiveData?.observe(
            viewLifecycleOwner,
            Observer {
                // Validation states use 0 for invalid, and null or any other value clears the
                // error. The five observers after this one repeat the same rule.
                if (it == null || it != 0) {
                    showMobileError("")
                } else {
                    // The error text comes from the server config. If any link in that chain is
                    // null, an empty string is passed, which showMobileError treats as no error
                    // and hides.
                    showMobileError(
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorInvalidMobile
                            ?: ""
                    )
                }
            }
        )
        viewModel?.emailValid?.observe(
            viewLifecycleOwner,
            Observer {

                if (it == null || it != 0) {
                    // emailValid errors show on phoneInput, the field whose focus loss feeds
                    // isEmailValid in setupListeners.
                    binding.phoneInput.setSymelixTextInputEditTextErrorText("")
                } else {
                    binding.phoneInput.setSymelixTextInputEditTextErrorText(
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorInvalidEmail
                            ?: ""
                    )
                }
            }
        )
        viewModel?.isFirstNameValidLive?.observe(
            viewLifecycleOwner,
            Observer {

                if (it == null || it != 0) {
                    // Each state writes to the field paired with it here: isFirstNameValidLive to
                    // passwordInput, lastNameValid to otpInput, errorCodeState to confirmInput and
                    // passwordMatch to emailInput.
                    binding.passwordInput.setSymelixTextInputEditTextErrorText("")
                } else {
                    binding.passwordInput.setSymelixTextInputEditTextErrorText(
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorInvalidFirstname
                            ?: ""
                    )
                }
            }
        )
        viewModel?.lastNameValid?.observe(
            viewLifecycleOwner,
            Observer {

                if (it == null || it != 0) {
                    binding.otpInput.setSymelixTextInputEditTextErrorText("")
                } else {
                    binding.otpInput.setSymelixTextInputEditTextErrorText(
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorInvalidLastname
                            ?: ""
                    )
                }
            }
        )
        viewModel?.errorCodeState?.observe(
            viewLifecycleOwner,
            Observer {

                if (it == null || it != 0) {
                    binding.confirmInput.setSymelixTextInputEditTextErrorText("")
                } else {
                    // Unlike the other validation observers, this one shows a fixed English
                    // message instead of a server config text.
                    binding.confirmInput.setSymelixTextInputEditTextErrorText("Please Enter a Valid Password")
                }
            }
        )
        viewModel?.passwordMatch?.observe(
            viewLifecycleOwner,
            Observer {

                if (it == null || it != 0) {
                    binding.emailInput.setSymelixTextInputEditTextErrorText("")
                } else {
                    binding.emailInput.setSymelixTextInputEditTextErrorText(
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorPasswordMisMatch
                            ?: ""
                    )
                }
            }
        )
        viewModel?.countLive?.observe(
            viewLifecycleOwner,
            Observer {
                // Rule icons pick their drawable through getFlagDrawable: 1 gives the green oval,
                // 0 the red one, and any other value, such as 2, the grey one.
                binding.labelText6.setCompoundDrawablesWithIntrinsicBounds(
                    getFlagDrawable(it), 0, 0, 0
                )
            }
        )
        viewModel?.lowercaseRuleState?.observe(
            viewLifecycleOwner,
            Observer {
                binding.labelText5.setCompoundDrawablesWithIntrinsicBounds(
                    getFlagDrawable(it), 0, 0, 0
                )
            }
        )
        viewModel?.lockoutSeconds?.observe(
            viewLifecycleOwner,
            Observer {
                binding.labelText9.setCompoundDrawablesWithIntrinsicBounds(
                    getFlagDrawable(it), 0, 0, 0
                )
            }
        )
        viewModel?.maxAttempts?.observe(
            viewLifecycleOwner,
            Observer {
                binding.labelText8.setCompoundDrawablesWithIntrinsicBounds(
                    getFlagDrawable(it), 0, 0, 0
                )
            }
        )
        viewModel?.digitRuleState?.observe(
            viewLifecycleOwner,
            Observer {
                binding.labelText7.setCompoundDrawablesWithIntrinsicBounds(
                    getFlagDrawable(it), 0, 0, 0
                )
            }
        )
        viewModel?.isdCodeLiveData?.observe(
            viewLifecycleOwner, Observer { isdCodesData ->
                updateIsdCode(isdCodesData)
                // Runs after updateIsdCode, which set the filter from the name alone, so this
                // decision is the one that stands. India with linkText3 visible limits
                // passwordEditText to 10 characters; India with linkText3 not visible ends with no
                // length filter.
                if (isdCodesData.name == "India" && binding.linkText3.visibility == View.VISIBLE) {
                    binding.passwordEditText.filters =
                        arrayOf<InputFilter>(InputFilter.LengthFilter(10))
                } else {
                    binding.passwordEditText.filters = arrayOf<InputFilter>()
                }
            }
        )
        // Every emission builds a new OtpFragment and swaps it into R.id.container with
        // slide-in-right and slide-out-left animations.
        viewModel?.otpPageLiveData?.observe(
            viewLifecycleOwner, Observer {
                val otpFragment = OtpFragment()
                AppUtils.replaceFragmentWithTransition(
                    activity,
                    R.id.container,
                    otpFragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    null
                )
            }
        )
        viewModel?.isSubmitEnabled?.observe(
            viewLifecycleOwner,
            Observer {
                // Only true shows the progress dialog; false and null both dismiss it.
                when (it) {
                    true -> showProgressDialog()
                    else -> dismissLoading()
                }
            }
        )
        // Dismisses the dialog shown for the mobile check. If the number is free, it shows the
        // dialog again and passes phoneInput's text to checkEmail. If the number is registered,
        // the chain stops here with the mobile-exists error and infoImage hidden.
        viewModel?.isMobileRegistered()?.observe(
            viewLifecycleOwner,
            Observer {
                dismissLoading()

                if (!it) {
                    showProgressDialog()
                    viewModel?.checkEmail(binding.phoneInput.getSymelixTextInputEditTextText())
                }
                showMobileError(
                    if (it) {
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorMobileExists
                            ?: ""
                    } else ""
                )

                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift.
                binding.infoImage.visibility = if (it) View.INVISIBLE else View.VISIBLE
            }
        )
        viewModel?.isEmailRegistered()?.observe(
            viewLifecycleOwner,
            Observer { value ->
                dismissLoading()
                // If the email is free, builds the request from five field texts read now, stores
                // the mobile number and opens the verify-mobile sheet. If it is taken, the
                // email-exists error shows on phoneInput.
                if (!value) {
                    viewModel?.buildRegisterRequest(
                        "${binding.passwordEditText.text}",
                        binding.phoneInput.getSymelixTextInputEditTextText(),
                        binding.passwordInput.getSymelixTextInputEditTextText(),
                        binding.otpInput.getSymelixTextInputEditTextText(),
                        binding.confirmInput.getSymelixTextInputEditTextText()
                    )
                    viewModel?.mobileNumber = "${binding.passwordEditText.text}"
                    viewModel?.openVerifyMobileBottomSheet()
                }
                binding.phoneInput.setSymelixTextInputEditTextErrorText(
                    if (value) {
                        viewModel?.loginResponse?.commonConfig?.signupData?.signupErrorEmailExists
                            ?: ""
                    } else ""
                )
            }
        )
    }

    /**
     * Same focus styling and one-time hint launch as onMobileFocusChange, without the validation
     * on focus loss.
     */
    private fun onBackgroundFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.mailLayout.background = ContextCompat.getDrawable(
                binding.mailLayout.context,
                R.drawable.bg_login_focused
            )
            viewModel?.let {
                if (!it.isSendingOtp) {
                    it.isSendingOtp = true
                    requestPhoneHint()
                }
            }
        } else {
            binding.mailLayout.background = ContextCompat.getDrawable(
                binding.mailLayout.context,
                R.drawable.bg_login
            )
        }
    }

    private fun requestPhoneHint() {
        // setPhoneNumberIdentifierSupported asks the picker to offer phone numbers; the chosen one
        // comes back through onActivityResult.
        val hintRequest =
            HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build()
        launchHintPicker(hintRequest)
    }

    private fun showMobileError(error: String?) {
        // Null and empty both mean valid. INVISIBLE keeps linkText2's height, and the background
        // then follows focus; an error instead shows the text with the error background.
        val isMobileValid = error.isNullOrEmpty()
        if (isMobileValid) {
            binding.linkText2.visibility = View.INVISIBLE
            binding.linkText2.text = error
            if (binding.passwordEditText.isFocused) {
                binding.mailLayout.background =
                    ContextCompat.getDrawable(binding.mailLayout.context, R.drawable.bg_login_focused)
            } else {
                binding.mailLayout.background =
                    ContextCompat.getDrawable(binding.mailLayout.context, R.drawable.bg_login)
            }
        } else {
            binding.linkText2.visibility = View.VISIBLE
            binding.linkText2.text = error
            binding.mailLayout.background =
                ContextCompat.getDrawable(binding.mailLayout.context, R.drawable.bg_login_error_lyt)
        }
    }

    private fun launchHintPicker(hintRequest: HintRequest) {
        val intent = createCredentialsClient().getHintPickerIntent(hintRequest)
        try {
            // Request code 100 must match the check in onActivityResult. If sending fails, the
            // exception is only printed and isSendingOtp stays true, so later focus changes do not
            // try again for this view model.
            startIntentSenderForResult(intent.intentSender, 100, null, 0, 0, 0, Bundle())
        } catch (exception: IntentSender.SendIntentException) {
            exception.printStackTrace()
        }
    }

    private fun updateIsdCode(data: ISDCodesData?) {
        binding.linkText4.text = "${data?.flag}"
        // An empty or bare "+" dial code is replaced by the fixed default. The replacement is
        // written into data itself, so any other holder of the same object sees it too.
        if (data?.dialCode == "" || data?.dialCode == "+")
            data?.dialCode = "+91"
        binding.linkText3.text = data?.dialCode
        // The length limit here follows the name only; the isdCodeLiveData observer then decides
        // it again.
        if (data?.name == "India") {
            binding.passwordEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
        } else {
            binding.passwordEditText.filters = arrayOf<InputFilter>()
        }
    }

    /**
     * Maps rule states to icons: 0 gives red, 1 gives green, and everything else, including
     * negative values, gives grey.
     */
    private fun getFlagDrawable(state: Int): Int {
        return when (state) {
            0 -> R.drawable.ic_oval_red
            1 -> R.drawable.ic_oval_green
            else -> R.drawable.ic_oval_grey
        }
    }

    /**
     * Submit chain: validate locally, then sendMobileOtp, then the mobile-registered observer, then
     * checkEmail, then the email-registered observer. A null view model counts as invalid because
     * of == true.
     */
    fun submitForm() {
        // passwordEditText is read as plain text, and the other five fields through
        // getSymelixTextInputEditTextText.
        val isFormValid = viewModel?.isRegistrationInputValid(
            "${binding.passwordEditText.text}",
            binding.phoneInput.getSymelixTextInputEditTextText(),
            binding.passwordInput.getSymelixTextInputEditTextText(),
            binding.otpInput.getSymelixTextInputEditTextText(),
            binding.confirmInput.getSymelixTextInputEditTextText(),
            binding.emailInput.getSymelixTextInputEditTextText(),
        ) == true
        if (isFormValid) {
            // The dialog is hidden again by the mobile- and email-registered observers.
            showProgressDialog()
            // Only the mobile number is sent here. The email-registered observer reads the other
            // fields from the views again when it builds the request, so edits made while waiting
            // are included.
            viewModel?.sendMobileOtp("${binding.passwordEditText.text}")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Accepts only the hint picker's request code 100 with RESULT_OK; a cancelled picker
        // leaves the field untouched.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
                credential?.let {
                    Log.d("Dyne", "onActivityResult: " + it.id)
                    val phoneNumberUtil = PhoneNumberUtil.getInstance()
                    val number: String = it.id
                    val phoneNumber: Phonenumber.PhoneNumber
                    try {
                        // With a null default region, parse succeeds only for numbers in
                        // international form with a leading plus; anything else throws and is
                        // logged by the catch below.
                        phoneNumber = phoneNumberUtil.parse(number, null)
                        var isdCode: String = ""
                        if (phoneNumber.hasCountryCode()) {
                            isdCode =
                                "${
                                    phoneNumber.getCountryCode().toString()
                                }"
                        }
                        var localNumber = ""
                        if (phoneNumber.hasNationalNumber()) {
                            // The national number is a long, so the string holds digits only.
                            localNumber = "${phoneNumber.getNationalNumber()}"
                        }
                        // Both branches set the same value: only the national number reaches
                        // errorMessage2, and the country code is only logged. A blank national
                        // number leaves the field unchanged.
                        if (StringUtils.isNotBlank(localNumber)) {
                            if (StringUtils.isNotBlank(isdCode)) {
                                viewModel?.errorMessage2?.setValue(localNumber)
                            } else {
                                viewModel?.errorMessage2?.setValue(localNumber)
                            }

                        }
                        Log.d("Dyne", "ISD Code: $isdCode")
                        Log.d("Dyne", "Local Phone Number:: $localNumber")

                    } catch (e: Exception) {
                        Log.d("Dyne", "onActivityResult: " + e.message)
                    }
                }
            }
        }
    }

}
