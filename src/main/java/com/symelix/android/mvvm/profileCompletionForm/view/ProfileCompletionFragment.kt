/*
 * Drives a profile form screen: it loads ISD codes and then the saved profile, fills the fields,
 * checks input as focus leaves each field, and validates and sends the profile on submit. Data
 * flows from the view model's LiveData into handleIsdCodes, which starts observeProfileDetail only
 * on success; handleProfileDetail then fills the fields through bindProfileDetail. The submit
 * button runs validateProfileForm and attaches observers, once each, for the validation result and
 * the profile status. handleProfileStatus either opens the OTP fragment or submits the details,
 * and after a name change with a cart id it also updates TAH details. Shared flags gate ISD setup
 * until both loads finish and record name edits made after binding, while pickers, drop-downs and
 * text watchers keep button labels, helper texts and errors in step with the entered data.
 */
package com.symelix.android.mvvm.profileCompletionForm.view

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesResponseModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionDetailModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileCompletionValidationModel
import com.symelix.android.mvvm.profileCompletionForm.model.ProfileStatusModel
import com.symelix.android.mvvm.profileCompletionForm.view_model.ProfileCompletionViewModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.CommonUtils
import com.symelix.android.mvvm.util.convertDateFormat
import com.symelix.android.mvvm.util.nullToEmpty
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the focus and touch listener for its own fields and overrides BaseFragment's onClick.
 * All view references are nullable and are filled by bindViews during onCreateView.
 */
class ProfileCompletionFragment : BaseFragment(), View.OnFocusChangeListener,
    View.OnTouchListener {

    companion object

    private var submitButton: AppCompatButton? = null
    /**
     * The layouts carry the error and helper texts for their fields. Their setters are private,
     * and bindViews is the only place that assigns them.
     */
    var firstNameLayout: TextInputLayout? = null
        private set
    var lastNameLayout: TextInputLayout? = null
        private set
    var isdLayout: TextInputLayout? = null
        private set
    var mobileLayout: TextInputLayout? = null
        private set
    private var emailLayout: TextInputLayout? = null
    var pincodeLayout: TextInputLayout? = null
        private set
    private var occupationLayout: TextInputLayout? = null
    private var anniversaryLayout: TextInputLayout? = null
    var bdayLayout: TextInputLayout? = null
        private set
    var spouseBdayLayout: TextInputLayout? = null
        private set

    /**
     * Each handler reads the edit texts through string templates, so a null view gives the text
     * "null" and an empty field gives "".
     */
    var firstNameEdit: TextInputEditText? = null
        private set
    var lastNameEdit: TextInputEditText? = null
        private set
    /**
     * bindViews sets the input type to TYPE_NULL, so the value is picked from the drop-down that
     * onTouch opens rather than typed.
     */
    var isdCodeEdit: AutoCompleteTextView? = null
        private set
    var mobileEdit: TextInputEditText? = null
        private set
    var emailEdit: TextInputEditText? = null
        private set
    var pincodeEdit: TextInputEditText? = null
        private set
    var anniversaryEdit: TextInputEditText? = null
        private set
    var bdayEdit: TextInputEditText? = null
        private set
    var spouseBdayEdit: TextInputEditText? = null
        private set
    var occupationEdit: AutoCompleteTextView? = null
        private set

    private var termsTitle: TextView? = null
    private var tncText: TextView? = null
    private var addEventView: TextView? = null
    private var occasionRecycler: RecyclerView? = null
    /**
     * The picker start date and maxDateMillis are both set to the moment bindViews runs, so every
     * date picker opens on today and cannot go past it.
     */
    private var pickerDay = 0
    private var pickerMonth = 0
    private var pickerYear = 0
    private var maxDateMillis = 0L

    /**
     * This value comes from the arguments. "Deeplink", compared without case, makes leaving the
     * form open the home page instead of popping the back stack.
     */
    private var sourcePageName: String? = null
    /**
     * The three resource handlers share one dialog. Each LOADING passes the current dialog back to
     * showProgressDialog, and the SUCCESS or ERROR paths dismiss it.
     */
    private var progressDialog: android.app.Dialog? = null
    var viewModel: ProfileCompletionViewModel? = null
        private set
    var profileDetail: ProfileCompletionDetailModel? = null
        private set
    private var profileStatus: ProfileStatusModel? = null
    /**
     * setUserVisibleHint keeps this in step with the hint. handleProfileDetail reads it to decide
     * whether to set the toolbar title.
     */
    private var isUserVisible = false
    private var scrollView: ScrollView? = null
    /**
     * The text watchers set these flags on any change, including setText from code, so
     * bindProfileDetail resets them after it fills the names.
     */
    private var isNameChanged: Boolean = false
    private var isLastNameChanged: Boolean = false
    /**
     * setupIsdCodes does its work only once both flags are true, whichever of the two loads
     * finishes last.
     */
    private var isIsdLoaded = false
    private var isProfileLoaded = false

    /**
     * Handles the ISD code load. It shows a progress dialog while loading, and on success stores
     * the codes through the view model and then starts the profile load.
     */
    private fun handleIsdCodes(resource: Resource<ISDCodesResponseModel>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                progressDialog = AppUtils.showProgressDialog(
                    activity,
                    "Please Wait, Loading",
                    progressDialog
                )
            }

            Resource.Status.SUCCESS -> {
                AppUtils.dismissDialog(progressDialog)
                resource.data?.let { payload ->
                    val codes = viewModel?.updateIsdCodes(payload)
                    codes?.let { onIsdCodesLoaded(it) }
                }
                // Profile details are observed only from this SUCCESS branch, so the profile
                // request always follows the ISD codes. The codes must be in place before the
                // profile's isd_code can be shown with its mobile-length helper text.
                observeProfileDetail()
            }

            // An error here only dismisses the dialog, and observeProfileDetail is not reached.
            Resource.Status.ERROR -> AppUtils.dismissDialog(progressDialog)

            else -> {}
        }
    }

    /**
     * Handles the profile load. On success it fills the form, sets edit mode and the toolbar title
     * from verified_mobile, passes the bound values to the view model, and lays out the occasions.
     */
    private fun handleProfileDetail(resource: Resource<ProfileCompletionDetailModel>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                progressDialog = AppUtils.showProgressDialog(
                    activity, "Please Wait, Loading", progressDialog
                )
            }

            Resource.Status.SUCCESS -> {
                AppUtils.dismissDialog(progressDialog)
                profileDetail = resource.data as ProfileCompletionDetailModel
                // A missing verifiedMobile counts as false. The cast of data above throws on
                // null.
                viewModel?.setEditMode(profileDetail?.verified_mobile == true)
                // The toolbar title changes only while the fragment is marked visible, and
                // getToolbarTitle gives "Account Details" only for a verified mobile.
                if (isUserVisible) {
                    (activity as CLBaseToolbarActivity).setToolbarTitle(getToolbarTitle())
                }
                // Binding comes before saveAndSubmitProfile so the values below are the freshly
                // loaded ones, not whatever the fields held before.
                bindProfileDetail(profileDetail as ProfileCompletionDetailModel)
                // The dates are passed here in their on-screen dd/MM/yyyy form, unlike
                // handleProfileStatus, which converts them first.
                viewModel?.saveAndSubmitProfile(
                    "",
                    "${firstNameEdit?.text}",
                    "${lastNameEdit?.text}",
                    "${emailEdit?.text}",
                    "${mobileEdit?.text}",
                    "${pincodeEdit?.text}",
                    "${bdayEdit?.text}",
                    "${anniversaryEdit?.text}",
                    "${spouseBdayEdit?.text}",
                    "${occupationEdit?.text}"
                )
                // A null occasion limit becomes 0, and with 0 the add-event view is always hidden.
                setupOccasions(
                    profileDetail?.occasion_limit ?: 0,
                    profileDetail?.occasions_info,
                    profileDetail?.addMoreEventText
                )
            }

            // The toast and the negative-toast tracking both use the message extracted from the
            // resource.
            Resource.Status.ERROR -> {
                AppUtils.dismissDialog(progressDialog)
                val message = AppUtils.extractStatusMessage(resource.message)
                AppUtils.showShortToast(message, context)
                AppUtils.trackNegativeToast(
                    "Profile Details", resource.code, context, message,
                    "Android:Profile Completion Page", resource.errorDetail, false, false
                )
            }

            else -> {}
        }
    }

    /**
     * Handles the result of a submit. It refreshes the nav drawer, saves the details and then
     * either opens the OTP page or submits the details and reports the update.
     */
    private fun handleProfileStatus(resource: Resource<ProfileStatusModel>) {
        when (resource.status) {
            Resource.Status.LOADING -> {
                progressDialog = AppUtils.showProgressDialog(
                    activity, "Please Wait, Loading", progressDialog
                )
            }

            Resource.Status.SUCCESS -> {
                (activity as CLBaseToolbarActivity).syncNavDrawer()
                // The cast throws if the SUCCESS resource carries null data.
                profileStatus = resource.data as ProfileStatusModel
                val cachedPincode = UserPreferences.peekInstance()?.profileCompletionPincode
                // The cast throws if viewModel is null or getStringPref gives null.
                val currentPincode = viewModel?.getStringPref("pincode") as String
                // A stored pincode of "" or "0" counts as missing. For example, a stored "0" with
                // a cached "560001" stores "560001".
                if ((currentPincode == "" || currentPincode == "0") && cachedPincode != null) {
                    viewModel?.saveString("pincode", cachedPincode)
                }
                // The three dates are converted from dd/MM/yyyy to the yyyy-MM-dd pattern, so a
                // field showing 12/06/2015 would be passed as 2015-06-12.
                viewModel?.saveProfileDetails(
                    "",
                    "${firstNameEdit?.text}",
                    "${lastNameEdit?.text}",
                    "${emailEdit?.text}",
                    "${mobileEdit?.text}",
                    "${pincodeEdit?.text}",
                    nullToEmpty("${bdayEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    nullToEmpty("${anniversaryEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    nullToEmpty("${spouseBdayEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    "${occupationEdit?.text}"
                )
                // With OTP_REQUESTED the method returns before submitProfileDetails and
                // saveIsdCode, so neither runs until the OTP page has done its work.
                if (profileStatus?.profile_status == "OTP_REQUESTED") {
                    AppUtils.dismissDialog(progressDialog)
                    navigateToOtp()
                    return
                }
                viewModel?.submitProfileDetails(
                    "",
                    "${firstNameEdit?.text}",
                    "${lastNameEdit?.text}",
                    "${emailEdit?.text}",
                    "${mobileEdit?.text}",
                    "${pincodeEdit?.text}",
                    nullToEmpty("${bdayEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    nullToEmpty("${anniversaryEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    nullToEmpty("${spouseBdayEdit?.text}".convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd")),
                    "${occupationEdit?.text}"
                )
                // The ISD code is saved together with the mobile number, using the raw text of
                // both fields.
                viewModel?.saveIsdCode("${mobileEdit?.text}", "${isdCodeEdit?.text}")
                // When neither name was edited since binding, the update is reported at once, and
                // no TAH update is made.
                if (!isNameChanged && !isLastNameChanged) {
                    AppUtils.dismissDialog(progressDialog)
                    AppUtils.showShortToast("Your profile has been updated", context)
                    showSnackBar("Your profile has been updated")
                    return
                }
                // With a name change and a stored TAH cart id, the progress dialog stays up until
                // one of observeTahUpdate's observers dismisses it.
                if (AppUtils.hasValue(AppPreferences.getExistingInstance()?.getTahCartId())) {
                    observeTahUpdate()
                } else {
                    AppUtils.dismissDialog(progressDialog)
                    AppUtils.showShortToast("Your profile has been updated", context)
                    showSnackBar("Your profile has been updated")
                }
            }

            // The failure is reported with the same toast and tracking as a detail load error,
            // under the "Profile Details Submit" label.
            Resource.Status.ERROR -> {
                AppUtils.dismissDialog(progressDialog)
                val message = AppUtils.extractStatusMessage(resource.message)
                AppUtils.showShortToast(message, context)
                AppUtils.trackNegativeToast(
                    "Profile Details Submit", resource.code, context, message,
                    "Android:Profile Completion Page", resource.errorDetail, false, false
                )
            }

            else -> {}
        }
    }

    /**
     * Applies the validation result to the field errors, reading liveData.value rather than an
     * observer argument. A flag counts only when it equals 1. When two flags hit the same layout,
     * the later check wins: with titleEmpty and firstNameError both 1, the first name shows
     * "Please enter valid first name".
     */
    private fun handleValidation(liveData: LiveData<ProfileCompletionValidationModel>) {
        val validation = liveData.value
        if (validation?.allFieldEmpty == 1) {
            AppUtils.showShortToast("please fill the required fields", context)
        }
        if (validation?.titleEmpty == 1) {
            firstNameLayout?.error = "Required fields can't be empty"
        }
        if (validation?.firstNameError == 1) {
            firstNameLayout?.error = "Please enter valid first name"
        }
        if (validation?.lastNameEmpty == 1) {
            lastNameLayout?.error = "Required fields can't be empty"
        }
        if (validation?.lastNameError == 1) {
            lastNameLayout?.error = "Please enter valid last name"
        }
        if (validation?.isdCodeEmpty == 1) {
            isdLayout?.error = "Required fields can't be empty"
        }
        if (validation?.isdCodeError == 1) {
            isdLayout?.error = "Enter Valid isd code"
        }
        if (validation?.mobileEmpty == 1) {
            mobileLayout?.error = "Required fields can't be empty"
        }
        if (validation?.mobileError == 1) {
            // The length comes from the current ISD text. If getMobileLength returns 10, the error
            // reads "Enter 10 digit mobile no.".
            mobileLayout?.error = "Enter ${viewModel?.getMobileLength("${isdCodeEdit?.text}")} digit mobile no."
        }
        if (validation?.bdayEmpty == 1) {
            bdayLayout?.error = "Required fields can't be empty"
        }
        if (validation?.pincodeEmpty == 1) {
            pincodeLayout?.error = "Required fields can't be empty"
        }
        if (validation?.pincodeError == 1) {
            pincodeLayout?.error = "Enter 6 digit pincode"
        }
    }

    /**
     * Finds every view, wires the listeners, sets the picker defaults and then runs the setup
     * steps in order. The last step, updateAddEventVisibility, is what starts the ISD code load.
     */
    private fun bindViews(view: View) {
        scrollView = view.findViewById(R.id.profile_complition_scroll_view)
        scrollView?.isNestedScrollingEnabled = true
        submitButton = view.findViewById(R.id.submit_btn)
        tncText = view.findViewById(R.id.tv_tnc)
        addEventView = view.findViewById(R.id.add_event)
        occasionRecycler = view.findViewById(R.id.occasion_list_rv)
        occupationLayout = view.findViewById(R.id.occupation_text_layout)
        anniversaryLayout = view.findViewById(R.id.anniversary_text_layout)
        bdayLayout = view.findViewById(R.id.bday_text_layout)
        firstNameLayout = view.findViewById(R.id.first_name_text_layout)
        lastNameLayout = view.findViewById(R.id.last_name_text_layout)
        isdLayout = view.findViewById(R.id.isd_text_layout)
        mobileLayout = view.findViewById(R.id.mobile_text_layout)
        emailLayout = view.findViewById(R.id.email_text_layout)
        pincodeLayout = view.findViewById(R.id.pincode_text_layout)
        spouseBdayLayout = view.findViewById(R.id.spouse_bday_text_layout)
        anniversaryEdit = view.findViewById(R.id.anniversary_edit_text)
        bdayEdit = view.findViewById(R.id.bday_edit_text)
        firstNameEdit = view.findViewById(R.id.first_name_edit_text)
        lastNameEdit = view.findViewById(R.id.last_name_edit_text)
        isdCodeEdit = view.findViewById(R.id.ac_isd_code)
        mobileEdit = view.findViewById(R.id.mob_no_edit_text)
        emailEdit = view.findViewById(R.id.email_edit_text)
        pincodeEdit = view.findViewById(R.id.pincode_edit_text)
        spouseBdayEdit = view.findViewById(R.id.spouse_bday_edit_Text)
        occupationEdit = view.findViewById(R.id.occupation_edit_text)

        // Only these six fields validate on focus loss. Email, anniversary, spouse birthday and
        // occupation have no focus checks.
        firstNameEdit?.onFocusChangeListener = this
        lastNameEdit?.onFocusChangeListener = this
        isdCodeEdit?.onFocusChangeListener = this
        mobileEdit?.onFocusChangeListener = this
        pincodeEdit?.onFocusChangeListener = this
        bdayEdit?.onFocusChangeListener = this
        // The birthday layout has no case of its own in onClick, so its clicks fall through to
        // super.onClick.
        submitButton?.setOnClickListener(this)
        addEventView?.setOnClickListener(this)
        bdayLayout?.setOnClickListener(this)

        // Today's date and time become both the picker start and the picker maximum.
        val calendar = Calendar.getInstance()
        maxDateMillis = System.currentTimeMillis()
        pickerYear = calendar[Calendar.YEAR]
        pickerMonth = calendar[Calendar.MONTH]
        pickerDay = calendar[Calendar.DAY_OF_MONTH]
        // TYPE_NULL keeps the soft keyboard from typing into these two fields, leaving the
        // drop-downs as the way to set them.
        isdCodeEdit?.inputType = InputType.TYPE_NULL
        occupationEdit?.inputType = InputType.TYPE_NULL
        (activity as CLBaseToolbarActivity).setToolbarVisibility(View.GONE)
        // onTouch uses these to open the drop-downs and date pickers on a finger lift.
        isdCodeEdit?.setOnTouchListener(this)
        spouseBdayEdit?.setOnTouchListener(this)
        occupationEdit?.setOnTouchListener(this)
        bdayEdit?.setOnTouchListener(this)
        anniversaryEdit?.setOnTouchListener(this)
        // readArguments needs viewModel, which onCreate has already set.
        addTextWatchers()
        applyFieldStyles()
        readArguments()
        // This call also starts the ISD code observation, so it runs after the watchers are in
        // place to react to the loaded codes.
        updateAddEventVisibility()
    }

    /**
     * Builds the OTP page arguments from the current field texts and replaces the container with
     * the OTP fragment.
     */
    private fun navigateToOtp() {
        val args = Bundle()
        val mobileNumber = "${mobileEdit?.text}"
        val email = "${emailEdit?.text}"
        val isdCode = "${isdCodeEdit?.text}"
        // The full name is passed only after a name edit, joined with one space, for example "Asha
        // Rao".
        if (isNameChanged || isLastNameChanged) {
            val fullName = "${firstNameEdit?.text} ${lastNameEdit?.text}"
            args.putString("profileCompletionName", fullName)
        }
        // The key keeps its trailing dot. The mobile watcher reads a preference under the same key
        // to pick the button label.
        args.putString("profileCompletionMobileNo.", mobileNumber)
        args.putString("profileCompletionEmailAddress", email)
        args.putString("profileCompletionIsd", isdCode)
        // A new fragment is created on each call and tagged "profileCompletionFormOtpPage".
        val fragment: ProfileCompletionOtpFragment = ProfileCompletionOtpFragment()
        fragment.setArguments(args)
        AppUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment, 0, 0, 0, 0, "profileCompletionFormOtpPage"
        )
    }

    /**
     * The arguments must exist, since the !! throws without them. A missing source page name
     * becomes "".
     */
    private fun readArguments() {
        val arguments = arguments!!
        this.sourcePageName = arguments.getString("source_page_name", "")
        viewModel?.flag = arguments.getBoolean("isFromUOB", false)
        viewModel?.setSource(this.sourcePageName!!)
        // The comparison is exact and case-sensitive, so the title is set only for the string "
        // PDP Widget" with its leading space.
        if (this.sourcePageName.equals(" PDP Widget")) {
            (activity as CLBaseToolbarActivity).setToolbarTitle("Profile Completion")
        }
    }

    /**
     * Shows a long snackbar anchored on the submit button, and nothing when that button is null.
     * Its OK action sets showDiscardChangeDialog and leaves the form the same way onBackPressed
     * does.
     */
    private fun showSnackBar(message: String) {
        val snackbar = if (submitButton != null) {
            Snackbar.make(submitButton!!, message, Snackbar.LENGTH_LONG)
                .setAction("OK") { _: View ->
                    viewModel?.saveBoolean("showDiscardChangeDialog", true)
                    if (sourcePageName.equals("Deeplink", true)) {
                        AppUtils.openHomePage(activity)
                    } else {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
        } else {
            null
        }
        snackbar?.setActionTextColor(resources.getColor(R.color.light_green_snack_bar))
        snackbar?.show()
        // The showSnackBar preference is cleared even when no snackbar could be shown.
        AppUtils.saveBooleanPref(activity, "showSnackBar", false)
    }

    // Runs once both the ISD codes and the profile details have arrived
    private fun setupIsdCodes() {
        // The profile's isd_code is applied only when it is not blank. The code list adapter is
        // set in either case.
        if (isIsdLoaded && isProfileLoaded) {
            if (CommonUtils.isNotBlank(profileDetail?.isd_code)) {
                // Setting this text fires the ISD watchers, and the first of them clears
                // mobileEdit. That is why bindProfileDetail calls this method before it sets the
                // mobile number.
                isdCodeEdit?.setText(viewModel?.getIsdCodeWithPlus(nullToEmpty(profileDetail?.isd_code)))
                mobileLayout?.helperText = viewModel?.getMobileLengthMessage("${isdCodeEdit?.text}")
            }
            val context = requireContext()
            // The !! throws if viewModel is null or the list is null.
            val isdList = viewModel?.getIsdCodeWithPlusList()!!
            val adapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_dropdown_item, isdList
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            isdCodeEdit?.setAdapter(adapter)
        }
    }

    /**
     * Puts a list into an AutoCompleteTextView through a simple drop-down adapter.
     * bindProfileDetail uses it for the occupation choices.
     */
    private fun setIsdAdapter(
        context: Context,
        isdList: ArrayList<String>,
        isdAutoComplete: AutoCompleteTextView
    ) {
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_dropdown_item, isdList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        isdAutoComplete.setAdapter(adapter)
    }

    /**
     * Marks the codes as loaded and tries the ISD setup. The setup does nothing further until the
     * profile has also been bound.
     */
    private fun onIsdCodesLoaded(isdList: ArrayList<String>) {
        isIsdLoaded = true
        setupIsdCodes()
    }

    /**
     * Needs profileDetail. The terms text stays as it is when there is no detail or the detail has
     * no terms label.
     */
    private fun setupTermsText() {
        val tncLabel = profileDetail?.termsAndConditions?.text
        if (tncLabel != null) {
            val spannableString = SpannableString(tncLabel)
            applyTermsLinks(tncLabel, spannableString)
            tncText?.text = (spannableString)
        }
    }

    /**
     * Both label setters rebuild the terms text, so the links are reapplied each time the mobile
     * watcher runs.
     */
    private fun setUpdateButton() {
        submitButton?.text = "Update Profile"
        setupTermsText()
    }

    private fun setVerifyButton() {
        submitButton?.text = "Verify Mobile No."
        setupTermsText()
    }

    /**
     * Applies the app typefaces to the button, the terms title and all ten input fields.
     */
    private fun applyFieldStyles() {
        AppUtils.setMediumTypeface(submitButton)
        AppUtils.setDefaultTypeface(termsTitle)
        AppUtils.setEditTextTypeface(occupationEdit)
        AppUtils.setEditTextTypeface(bdayEdit)
        AppUtils.setEditTextTypeface(anniversaryEdit)
        AppUtils.setEditTextTypeface(spouseBdayEdit)
        AppUtils.setEditTextTypeface(firstNameEdit)
        AppUtils.setEditTextTypeface(lastNameEdit)
        AppUtils.setEditTextTypeface(isdCodeEdit)
        AppUtils.setEditTextTypeface(mobileEdit)
        AppUtils.setEditTextTypeface(pincodeEdit)
        AppUtils.setEditTextTypeface(emailEdit)
    }

    /**
     * Shows or hides the add-event view and the occasion list together. setupOccasions may hide
     * the add-event view again once the profile arrives.
     */
    private fun updateAddEventVisibility() {
        if (CommonUtils.shouldHideOccasions()) {
            addEventView?.visibility = View.GONE
            occasionRecycler?.visibility = View.GONE
        } else {
            addEventView?.visibility = View.VISIBLE
            occasionRecycler?.visibility = View.VISIBLE
        }
        observeIsdCodes()
    }

    /**
     * isdCodeEdit receives two watchers. The first clears the mobile number and resets its length
     * filter, and the second only clears the ISD error.
     */
    private fun addTextWatchers() {
        isdCodeEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Any non-empty ISD change clears the mobile field, so a number typed for the
                    // old code is not kept under the new code's length filter set below.
                    if ("${isdCodeEdit?.text}".isNotEmpty() && isdCodeEdit?.text?.toString() != "") {
                        isdLayout?.isErrorEnabled = false
                        mobileEdit?.setText("")
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                    val mobileNumberEdit = mobileEdit
                    if (mobileNumberEdit != null) {
                        // This replaces all of mobileEdit's filters with one length limit. If
                        // getMobileLength gives 10, an eleventh digit is refused. The !! throws
                        // when viewModel is null or gives null.
                        mobileNumberEdit.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(
                                viewModel?.getMobileLength(
                                    "${isdCodeEdit?.text}"
                                )!!
                            )
                        )
                    }
                    if ("${isdCodeEdit?.text}".isNotEmpty()) {
                        mobileLayout?.helperText = viewModel?.getMobileLengthMessage(
                            "${isdCodeEdit?.text}"
                        )
                    }
                }
            })
        firstNameEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Leaving the field with valid text also rewrites it with setText in
                    // onFocusChange, and that sets the flag again even when the letters only
                    // change case.
                    if ("${firstNameEdit?.text}".isNotEmpty()) {
                        firstNameLayout?.isErrorEnabled = false
                    }
                    isNameChanged = true
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        lastNameEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if ("${lastNameEdit?.text}".isNotEmpty()) {
                        lastNameLayout?.isErrorEnabled = false
                    }
                    isLastNameChanged = true
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        isdCodeEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if ("${isdCodeEdit?.text}".isNotEmpty()) {
                        isdLayout?.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        // Keeps the mobile helper text current and chooses the submit label from the number.
        mobileEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if ("${mobileEdit?.text}".isNotEmpty()) {
                        mobileLayout?.helperText = viewModel?.getMobileLengthMessage(
                            "${isdCodeEdit?.text}"
                        )
                    }
                    val storedMobile = viewModel?.getStringPref("profileCompletionMobileNo.")
                    // For example, with "9876543210" stored under the key, typing any other number
                    // shows "Verify Mobile No.". Restoring the same number shows "Update Profile"
                    // only when verified_mobile is true.
                    if ("${mobileEdit?.text}" != storedMobile) {
                        setVerifyButton()
                    } else if (profileDetail?.verified_mobile == true) {
                        setUpdateButton()
                    } else {
                        setVerifyButton()
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        // The pincode and birthday watchers only clear their field's error once it has text.
        // Validation on focus loss or submit sets the errors again.
        pincodeEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if ("${pincodeEdit?.text}".isNotEmpty()) {
                        pincodeLayout?.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        bdayEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if ("${bdayEdit?.text}".isNotEmpty()) {
                        bdayLayout?.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        anniversaryEdit?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Reveal the spouse birthday field once an anniversary date is entered
                    if (count > 1 && spouseBdayLayout != null && spouseBdayLayout?.visibility == View.GONE) {
                        // count is the number of characters inserted. A whole date such as
                        // "12/06/2015" inserts 10 at once, while a single keystroke gives 1.
                        spouseBdayLayout?.visibility = View.VISIBLE
                    }
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
        // The spouse birthday watcher is a named inner class, while the other watchers are
        // anonymous objects.
        spouseBdayEdit?.addTextChangedListener(SpouseBdayTextWatcher())
    }

    /** Hides the spouse birthday error once a date is entered, as the birthday field does. */
    private inner class SpouseBdayTextWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if ("${spouseBdayEdit?.text}".isNotEmpty()) {
                spouseBdayLayout?.isErrorEnabled = false
            }
        }

        override fun afterTextChanged(editable: Editable) {
        }
    }

    /**
     * Opens a spinner date picker capped at today and writes the chosen date to the field and,
     * through the view model, as day, month, year and a whole date string. The picker month is
     * zero-based, so index 5 with day 7 in 2015 becomes "07/06/2015".
     */
    private fun showAnniversaryPicker() {
        val dialog: DatePickerDialog = DatePickerDialog(
            context!!,
            R.style.CustomDatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, picker_anniv_year: Int, picker_anniv_month: Int, picker_anniv_day: Int ->
                val monthOfYear = if (picker_anniv_month + 1 < 10) {
                    "0${picker_anniv_month + 1}"
                } else {
                    (picker_anniv_month + 1).toString()
                }
                val dayOfMonth = if (picker_anniv_day < 10) "0$picker_anniv_day" else picker_anniv_day.toString()
                viewModel?.saveString("anniversaryDay", dayOfMonth.toString())
                viewModel?.saveString("anniversaryMonth", monthOfYear.toString())
                viewModel?.saveString("anniversaryYear", picker_anniv_year.toString())
                anniversaryEdit?.setText("${dayOfMonth}/$monthOfYear/$picker_anniv_year")
                viewModel?.saveString("anniversaryDate", "${dayOfMonth}/$monthOfYear/$picker_anniv_year")
            },
            0,
            0,
            0
        )
        // The cap is set before init, so the starting date is today.
        dialog.datePicker.maxDate = maxDateMillis
        // The dialog is passed as its own date-change listener, and init replaces the 0/0/0 date
        // given to the constructor.
        dialog.datePicker.init(pickerYear, pickerMonth, pickerDay, dialog)
        dialog.datePicker.setSpinnersShown(true)
        dialog.datePicker.calendarViewShown = false
        dialog.show()
        // Cancelling dismisses the dialog and hides the keyboard from the anniversary field. A
        // chosen date is saved only through the OnDateSetListener.
        dialog.setOnCancelListener { view: DialogInterface? ->
            dialog.dismiss()
            AppUtils.hideKeyboardFromView(anniversaryEdit, (context)!!)
        }
    }

    /**
     * Sends the full name as "first last" to the TAH update. The progress dialog from
     * handleProfileStatus stays open until one of the two observers fires.
     */
    private fun observeTahUpdate() {
        // Both observers are attached once, before the first updateTAHDetails call, and later calls
        // reuse them. Either outcome dismisses the progress dialog.
        if (viewModel?.errorMessage?.hasObservers() == false) viewModel?.errorMessage?.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                AppUtils.dismissDialog(progressDialog)
                CommonUtils.logError(
                    "TAHUpdate", "Unable to update TAH User Details"
                )
            }
        })
        if (viewModel?.getStatus()?.hasObservers() == false) viewModel?.getStatus()?.observe(this, object : Observer<StatusWrapper?> {
            override fun onChanged(value: StatusWrapper?) {
                CommonUtils.logDebug(
                    "TAHUpdate", "Successfully updated TAH User Details"
                )
                AppUtils.dismissDialog(progressDialog)
            }
        })
        viewModel?.updateTAHDetails("${firstNameEdit?.text} ${lastNameEdit?.text}")
    }

    /**
     * Ties the observer to the view lifecycle and ignores null resources. handleIsdCodes calls
     * this on each ISD success.
     */
    private fun observeProfileDetail() {
        viewModel?.getProfileDetails()?.observe(viewLifecycleOwner) { detail: Resource<ProfileCompletionDetailModel>? ->
            if (detail != null) handleProfileDetail(detail)
        }
    }

    /**
     * Starts the chain that fills the form, since handleIsdCodes leads to the profile load.
     */
    private fun observeIsdCodes() {
        viewModel?.getIsdCodes()?.observe(viewLifecycleOwner) { response: Resource<ISDCodesResponseModel>? ->
            if (response != null) handleIsdCodes(response)
        }
    }

    /**
     * Uppercases the first character and lowercases the rest using the default locale. For
     * example, "jOHN" becomes "John" and "mary ann" becomes "Mary ann". Text that
     * CommonUtils.isNotBlank rejects gives "".
     */
    fun capitalizeName(name: String?): String {
        if (CommonUtils.isNotBlank(name)) {
            return "${name?.substring(0, 1)?.uppercase(Locale.getDefault())}${name?.substring(1)?.lowercase(Locale.getDefault())}"
        } else {
            return ""
        }
    }

    /**
     * The add-event click only records a tracking event with the mobile and email and "NA" for the
     * other two values.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.add_event -> {
                if (activity != null) {
                    viewModel?.trackProfileEvent("${mobileEdit?.text}", "${emailEdit?.text}", "NA", "NA")
                }
            }

            R.id.submit_btn -> {
                // The ISD field's text is turned into a name with getIsdNameByCode before
                // validation, and a null result becomes "".
                viewModel?.validateProfileForm(
                    "",
                    "${firstNameEdit?.text}", "${lastNameEdit?.text}", viewModel?.getIsdNameByCode("${isdCodeEdit?.text}") ?: "", "${mobileEdit?.text}", "${emailEdit?.text}", "${bdayEdit?.text}", "${pincodeEdit?.text}", "${anniversaryEdit?.text}", "${spouseBdayEdit?.text}", "${occupationEdit?.text}"
                )
                // Observers are attached only when none exist, so repeated clicks never stack
                // them. LiveData hands its current value to a new observer, so a result set by the
                // first validateProfileForm call still arrives.
                val validationLiveData = viewModel?.validationResult
                if (validationLiveData != null && !validationLiveData.hasObservers()) {
                    validationLiveData.observe(this, Observer { model: ProfileCompletionValidationModel? -> this.handleValidation(validationLiveData) })
                }
                // Each emission of this LiveData runs handleProfileStatus, which saves and then
                // submits or opens the OTP page.
                val profileStatusLiveData = viewModel?.getProfileStatusLiveData()
                if (profileStatusLiveData != null && !profileStatusLiveData.hasObservers()) {
                    profileStatusLiveData.observe(this@ProfileCompletionFragment) { status: Resource<ProfileStatusModel> -> this@ProfileCompletionFragment.handleProfileStatus(status) }
                }
            }
            else -> super.onClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lasts as long as the fragment does
        // rather than the activity.
        viewModel = ViewModelProvider(this).get(
            ProfileCompletionViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This is the same layout that getLayoutId reports. bindViews must run before returning,
        // because every handler uses the fields it sets.
        val root = inflater.inflate(R.layout.profile_completion_form_layout, container, false)
        bindViews(root)
        return root
    }

    /**
     * Checks a field when it loses focus. A failed check sets that layout's error, while a passed
     * name check capitalizes the text and a passed mobile check restores the helper text.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (view?.id) {
            R.id.ac_isd_code -> if (!hasFocus && !CommonUtils.isNotBlank(
                    "${isdCodeEdit?.text}"
                )
            ) {
                isdLayout?.error = "Required fields can't be empty"
            }

            R.id.bday_edit_text -> if (!hasFocus) {
                // The casts to Boolean and String throw if viewModel is null.
                val isValidBday = viewModel?.hasBday(
                    "${bdayEdit?.text}"
                ) as Boolean
                if (!isValidBday) {
                    bdayLayout?.error = "Required fields can't be empty"
                }
            }

            R.id.first_name_edit_text -> if (!hasFocus) {
                val isValidFirstName = viewModel?.hasName(
                    "${firstNameEdit?.text}"
                ) as Boolean
                if (!isValidFirstName) {
                    firstNameLayout?.error = "Required fields can't be empty"
                } else if ("${firstNameEdit?.text}".isNotEmpty()) {
                    firstNameEdit?.setText(capitalizeName("${firstNameEdit?.text}"))
                }
            }

            R.id.last_name_edit_text -> if (!hasFocus) {
                val isValidLastName = viewModel?.hasName(
                    "${lastNameEdit?.text}"
                ) as Boolean
                if (!isValidLastName) {
                    lastNameLayout?.error = "Required fields can't be empty"
                } else if ("${lastNameEdit?.text}".isNotEmpty()) {
                    lastNameEdit?.setText(capitalizeName("${lastNameEdit?.text}"))
                }
            }

            R.id.mob_no_edit_text -> if (!hasFocus) {
                val isdCheck = viewModel?.getIsdNameByCode("${isdCodeEdit?.text}") ?: ""
                // validateMobile reports "empty" or "invalid", and any other result counts as
                // valid.
                val isValid = viewModel?.validateMobile(
                    "${mobileEdit?.text}",
                    isdCheck
                ) as String
                Log.d("check", "isValid==$isValid")
                if (isValid == "empty") {
                    mobileLayout?.error = "Required fields can't be empty"
                } else if (isValid == "invalid") {
                    mobileLayout?.error = "Enter ${viewModel?.getMobileLength("${isdCodeEdit?.text}")} digit mobile number"
                } else {
                    // A valid number shows the required length as helper text rather than as an
                    // error.
                    mobileLayout?.helperText = "Enter ${viewModel?.getMobileLength("${isdCodeEdit?.text}")} digit mobile number"
                }
            }

            R.id.pincode_edit_text -> if (!hasFocus) {
                val isValid = viewModel?.validatePincode("${pincodeEdit?.text}") as String
                if (isValid == "empty") {
                    pincodeLayout?.error = "Required fields can't be empty"
                } else if (isValid == "invalid") {
                    pincodeLayout?.error = "Enter valid pincode"
                }
            }

            else -> {}
        }
    }

    /**
     * Works only on action 1, the finger lift, and always returns false so the view still gets the
     * touch itself. Each field id leads to a drop-down or a date picker.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        if (motionEvent?.action != 1) {
            return false
        }
        val viewId = view?.id
        if (viewId != R.id.ac_isd_code) {
            if (viewId != R.id.bday_edit_text) {
                if (viewId != R.id.anniversary_edit_text) {
                    if (viewId != R.id.spouse_bday_edit_Text) {
                        if (viewId == R.id.occupation_edit_text) {
                            AppUtils.hideKeyboardFromView(occupationEdit, context)
                            occupationEdit?.showDropDown()
                        }
                    } else {
                        // Opens only for an empty field, an unverified profile or no saved date
                        val preferences = AppPreferences.getExistingInstance()
                        if (!(spouseBdayEdit != null && spouseBdayEdit?.text.isNullOrEmpty()) &&
                            profileDetail?.verified_mobile != false &&
                            preferences?.getPrefStringValue("profileCompletionSpouseBday", "")?.isEmpty() != true
                        ) {
                            return false
                        }
                        this.showSpouseBdayPicker()
                    }
                } else {
                    val preferences = AppPreferences.getExistingInstance()
                    // The anniversary picker opens when the field is empty, when verified_mobile
                    // is false, or when the saved anniversary preference is empty. A verified
                    // profile with a date in the field and in the preference ignores taps.
                    if (!(anniversaryEdit != null && anniversaryEdit?.text.isNullOrEmpty()) &&
                        profileDetail?.verified_mobile != false &&
                        preferences?.getPrefStringValue("profileCompletionAnniversary", "")?.isEmpty() != true
                    ) {
                        return false
                    }
                    showAnniversaryPicker()
                }
            } else {
                val userPref = UserPreferences.peekInstance()
                // The birthday uses the same rule, but its saved date is UserPreferences.bdayDate,
                // which showBdayPicker writes.
                if (!(bdayEdit != null && bdayEdit?.text.isNullOrEmpty()) &&
                    profileDetail?.verified_mobile != false &&
                    userPref?.bdayDate?.isEmpty() != true
                ) {
                    return false
                }
                showBdayPicker()
            }
        } else {
            // Hiding the keyboard first keeps it from covering the list.
            AppUtils.hideKeyboardFromView(isdCodeEdit, context)
            isdCodeEdit?.showDropDown()
        }
        return false
    }

    /**
     * The two branches leave isUserVisible equal to the new hint. True over false sets true, false
     * sets false, and true over true keeps true.
     */
    override fun setUserVisibleHint(isUserVisible: Boolean) {
        super.setUserVisibleHint(isUserVisible)
        if (isUserVisible && !this.isUserVisible) {
            this.isUserVisible = true
        } else if (!isUserVisible || !this.isUserVisible) {
            this.isUserVisible = false
        }
        CommonUtils.logDebug("Debug", isUserVisible.toString())
    }

    /** The activity's back press: leaves the form the way the snackbar's OK does. */
    fun onBackPressed() {
        if (sourcePageName.equals("Deeplink", true)) {
            AppUtils.openHomePage(activity)
        } else {
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Only a verified_mobile of true gives "Account Details". False, or no detail at all, gives
     * "Profile Completion".
     */
    fun getToolbarTitle(): String {
        if (profileDetail?.verified_mobile == false) return "Profile Completion"
        if (profileDetail?.verified_mobile == true) return "Account Details"
        return "Profile Completion"
    }

    /**
     * These overrides tell BaseFragment the page key, the layout and that the page is full screen
     * with a back button and a hidden title.
     */
    override fun getPageKey(): String = "profileCompletionForm"

    override fun isFullScreen(): Boolean = true

    override fun hasBackButton(): Boolean = true

    override fun isTitleHidden(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PROFILE_COMPLETION_PAGE

    override fun getLayoutId(): Int = R.layout.profile_completion_form_layout

    private fun applyTermsLinks(
        tncText: String,
        spannableString: SpannableString
    ) {
        val termsLinks = profileDetail?.termsAndConditions?.hyperlinkList
        if (termsLinks != null) {
            for (link in termsLinks) {
                val hyperLinkSpan = HyperLinkSpan(link, this)
                val linkText = link?.text
                if (linkText != null) {
                    val start = tncText.indexOf(linkText)
                    val end = tncText.indexOf(linkText) + linkText.length
                    spannableString.setSpan(
                        hyperLinkSpan,
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The colour span needs the application context and is skipped without an
                    // activity. The link span is set either way.
                    val applicationContext = activity?.applicationContext
                    if (applicationContext != null) {
                        spannableString.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    applicationContext,
                                    R.color.app_rate_color
                                )
                            ),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        // LinkMovementMethod passes taps on the label to its clickable spans.
        this.tncText?.movementMethod = (LinkMovementMethod.getInstance())
    }

    /**
     * Works like the anniversary picker, but stores the day, month, year and whole date in
     * UserPreferences. onTouch reads bdayDate from there.
     */
    private fun showBdayPicker() {
        val dialog: DatePickerDialog = DatePickerDialog(
            context!!,
            R.style.CustomDatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, picker_year: Int, picker_month: Int, picker_day: Int ->
                val monthOfYear = if (picker_month + 1 < 10) {
                    "0${picker_month + 1}"
                } else {
                    (picker_month + 1).toString()
                }
                val dayOfMonth = if (picker_day < 10) "0$picker_day" else picker_day.toString()
                UserPreferences.peekInstance()?.birthMonth = monthOfYear
                UserPreferences.peekInstance()?.birthYear = picker_year.toString()
                UserPreferences.peekInstance()?.birthDay = dayOfMonth
                bdayEdit?.setText("${dayOfMonth}/$monthOfYear/$picker_year")
                UserPreferences.peekInstance()?.bdayDate = "${dayOfMonth}/$monthOfYear/$picker_year"
            },
            0,
            0,
            0
        )
        dialog.datePicker.maxDate = maxDateMillis
        dialog.datePicker.init(pickerYear, pickerMonth, pickerDay, dialog)
        dialog.datePicker.setSpinnersShown(true)
        dialog.datePicker.calendarViewShown = false
        dialog.show()
        dialog.setOnCancelListener { view: DialogInterface? ->
            dialog.dismiss()
            AppUtils.hideKeyboardFromView(bdayEdit, (context)!!)
        }
    }

    private fun showSpouseBdayPicker() {
        // No dialog is built without a context, and every later call is null-safe.
        val dialog: DatePickerDialog? = if (context != null) {
            DatePickerDialog(
                context!!,
                R.style.CustomDatePickerDialogTheme,
                DatePickerDialog.OnDateSetListener { datePicker: DatePicker?, spouse_bday_year: Int, spouse_bday_month: Int, spouse_bday_day: Int ->
                    val monthOfYear = if (spouse_bday_month + 1 < 10) {
                        "0${spouse_bday_month + 1}"
                    } else {
                        (spouse_bday_month + 1).toString()
                    }
                    val dayOfMonth = if (spouse_bday_day < 10) "0$spouse_bday_day" else spouse_bday_day.toString()
                    viewModel?.saveString("spouseDay", dayOfMonth.toString())
                    viewModel?.saveString("spouseMonth", monthOfYear.toString())
                    viewModel?.saveString("spouseYear", spouse_bday_year.toString())
                    spouseBdayEdit?.setText("${dayOfMonth}/$monthOfYear/$spouse_bday_year")
                    viewModel?.saveString("spouseDate", "${dayOfMonth}/$monthOfYear/$spouse_bday_year")
                },
                0,
                0,
                0
            )
        } else {
            null
        }
        dialog?.datePicker?.maxDate = maxDateMillis
        dialog?.datePicker?.init(pickerYear, pickerMonth, pickerDay, dialog)
        dialog?.datePicker?.setSpinnersShown(true)
        dialog?.datePicker?.calendarViewShown = false
        dialog?.show()
        if (dialog != null) {
            // A dismiss listener runs after any dismissal, including after a date is set, so the
            // keyboard is hidden from the spouse field on every exit.
            dialog.setOnDismissListener { view: DialogInterface? ->
                dialog.dismiss()
                AppUtils.hideKeyboardFromView(spouseBdayEdit, (context)!!)
            }
        }
    }

    /**
     * Fills every field from the loaded detail and marks the profile as loaded. The order of the
     * calls matters for the ISD and mobile fields.
     */
    private fun bindProfileDetail(detail: ProfileCompletionDetailModel) {
        isProfileLoaded = true
        firstNameEdit?.setText(capitalizeName(detail.first_name))
        lastNameEdit?.setText(capitalizeName(detail.last_name))
        // The setText calls above fired the name watchers, so the flags are reset to count only
        // the user's later edits.
        isNameChanged = false
        isLastNameChanged = false
        // This must come before the mobile setText, because setting the ISD text clears mobileEdit
        // through its watcher.
        setupIsdCodes()
        // This setText runs the mobile watcher, which picks a label and rebuilds the terms text
        // before the final branch below.
        mobileEdit?.setText(detail.mobile_number)
        emailEdit?.setText(detail.email_id)
        pincodeEdit?.setText(detail.pincode)
        bdayEdit?.setText(detail.birth_day)
        occupationEdit?.setText(detail.occupation.selected)
        val relationInfoList = ArrayList<String>()
        relationInfoList.addAll(
            detail.occupation.list
        )
        // The occupation list goes into the occupation drop-down. The !! throws without a context
        // or an occupation view.
        setIsdAdapter(context!!, relationInfoList, occupationEdit!!)
        anniversaryEdit?.setText(detail.anniversary)
        spouseBdayEdit?.setText(detail.spouse_birth_day)
        // The final label rests on verified_mobile alone: false shows Verify, while true or null
        // shows "Update Profile" and keeps the terms text the watcher set.
        if (detail.verified_mobile == false) {
            setVerifyButton()
        } else {
            submitButton?.text = "Update Profile"
        }
    }

    /**
     * Sets the add-event label and visibility and installs a new occasion adapter on each call.
     */
    private fun setupOccasions(
        limit: Int, occasions: ArrayList<ProfileCompletionDetailModel.OccasionInfo>?, addMoreText: String?
    ) {
        if (CommonUtils.isNotBlank(addMoreText)) {
            addEventView?.text = addMoreText
        }
        // A null list counts as size 0. A limit of 3 with 2 occasions shows the add-event view,
        // and a limit of 2 with 2 hides it, as does the occasions hide setting.
        if (limit > (occasions?.size ?: 0) && !CommonUtils.shouldHideOccasions()) {
            addEventView?.visibility = View.VISIBLE
        } else {
            addEventView?.visibility = View.GONE
        }
        occasionRecycler?.setHasFixedSize(true)
        val occasionAdapter = ProfileOccasionAdapter(occasions)
        occasionRecycler?.adapter = occasionAdapter
    }
}
