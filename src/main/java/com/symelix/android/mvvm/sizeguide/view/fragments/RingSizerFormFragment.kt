/*
 * Collects the contact and address details for a ring sizer order, first sending the phone number
 * for an OTP and then validating and submitting the whole form through RingSizerFormViewModel.
 * onSubmitClicked checks the phone and calls requestOtp; any OTP emission then saves the form and
 * opens SizeGuideOtpFragment. onGenderChecked starts validation, whose results either mark fields
 * with errors or, on a successful submit, open RingSizerSuccessFragment. Observers on the
 * mobile-verified and pincode-valid LiveData switch which part of the layout shows and fill in
 * city and state. Every observe call is guarded by hasObservers, so repeated taps don't attach a
 * second observer.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.SizeGuideFormBinding2
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormModel
import com.symelix.android.mvvm.sizeguide.model.RingSizerFormValidationModel
import com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class RingSizerFormFragment : BaseFragment() {

    /**
     * Shared by the OTP, submit and pincode flows. showProgressDialog receives the current
     * instance, and whichever callback handles the response dismisses it.
     */
    private var progressDialog: Dialog? = null
    /**
     * Lazy and scoped to this fragment. It is first built on first access, which is
     * readSkuArgument in onCreate when arguments exist.
     */
    private val viewModel: RingSizerFormViewModel by lazy {
        ViewModelProvider(this)[RingSizerFormViewModel::class.java]
    }

    /**
     * Reused by showAlertDialog and created from the context the first time an alert is needed.
     */
    private var alertDialog: Dialog? = null
    /**
     * Assigned in onViewCreated. Because it is lateinit, any method that touches it before then
     * throws.
     */
    lateinit var mBinding: SizeGuideFormBinding2

    override fun getPageKey(): String =
        "sizeGuideFragment"

    override fun isFullScreen() = true

    override fun hasBackButton() = true

    override fun getMenuResId() = R.menu.my

    override fun getAnalyticsScreen() = AnalyticsPage.RING_SIZER_FORM_PAGE

    override fun getTitle() = "Order a Free Ring Sizer"

    override fun getLayoutId() = R.layout.ring_sizer_form_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readSkuArgument()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_wishlist).isVisible = false
        menu.findItem(R.id.action_shipping).isVisible = false
        menu.findItem(R.id.menu_item_dual_cart).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dataBinding is enabled by setUseDataBinding(true) in onCreateView. The fragment and view
        // model are then handed to the layout's binding variables.
        mBinding = dataBinding as SizeGuideFormBinding2
        mBinding.fragment = this
        mBinding.viewModel = viewModel
        // The watchers and observers use mBinding, so they are set up only after it is assigned.
        setupTextWatchers(view)
    }

    /**
     * Only six fields get a watcher. The phone field's error is hidden in updateLayoutVisibility
     * instead.
     */
    private fun attachWatcher(input: TextInputEditText, layout: TextInputLayout) {
        input.addTextChangedListener(ErrorClearingWatcher(layout))
    }

    /**
     * Requests an OTP for the entered phone number.
     */
    private fun requestOtp() {
        // If there is no context, no network or no live activity, a prompt is shown whose retry
        // re-runs requestOtp from the start.
        val ctx = context
        if (ctx == null || !NetworkUtils.isNetworkAvailable(ctx) || !AppUtils.isActivityAlive(
                activity
            )
        ) {
            AppUtils.showNetworkPrompt(activity) { requestOtp() }
            return
        }
        // The progress dialog appears only on the call that attaches the observer. Every emission
        // of the OTP LiveData, whatever its value, goes to onOtpVerified.
        if (!viewModel.getOtpLiveData().hasObservers()) {
            progressDialog = AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
            viewModel.getOtpLiveData().observe(this) { onOtpVerified() }
        }
        viewModel.generateOtp(mBinding.fifthInput.text.toString())

        // This observer is attached after the request is sent, and LiveData still delivers the
        // latest value to a new observer. Whichever of requestOtp, submitFormWithGender or
        // fetchContactDetails attaches first fixes the owner for all three.
        if (!viewModel.errorMessage.hasObservers()) viewModel.errorMessage.observe(this) {
            showToast(it!!)
        }
    }
    private fun showToast(message: String) {
        // Any error message ends the current loading state before the toast shows.
        AppUtils.dismissDialog(progressDialog)
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    @SuppressLint("DefaultLocale")
    private fun submitFormWithGender(gender: String) {
        val ctx = context
        if (ctx == null || !NetworkUtils.isNetworkAvailable(ctx) || !AppUtils.isActivityAlive(
                activity
            )
        ) {
            AppUtils.showNetworkPrompt(
                activity
            ) { submitFormWithGender(gender) }
            return
        }
        // The arguments follow the view model's order: name, pincode, email, phone, SKU, city,
        // state, address, gender and the container's visibility. Gender is lowercased, so a button
        // labelled Female is sent as female. The visibility is GONE once the mobile is verified
        // and VISIBLE otherwise.
        viewModel.validateForm(
            mBinding.fourthInput.text.toString(),
            mBinding.sixthInput.text.toString(),
            mBinding.thirdInput.text.toString(),
            mBinding.fifthInput.text.toString(),
            viewModel.getSelectedSku().toString(),
            mBinding.secondInput.text.toString(),
            mBinding.seventhInput.text.toString(),
            mBinding.firstInput.text.toString(),
            gender
                .lowercase(Locale.getDefault()),
            mBinding.container.visibility
        )


        // Validation results are observed on the fragment's own lifecycle, while submit results
        // below use the view lifecycle.
        if (!viewModel.getFormValidationLiveData().hasObservers()) viewModel.getFormValidationLiveData().observe(this) { model ->
            showValidationErrors(model)
        }

        // As in requestOtp, the progress dialog shows only when this observer is first attached. A
        // null model is ignored and leaves the dialog open.
        if (!viewModel.getLiveData().hasObservers()) {
            progressDialog =
                AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
            viewModel.getLiveData().observe(viewLifecycleOwner) { model ->
                if (model != null) submitForm(model)
            }
        }
        if (!viewModel.errorMessage.hasObservers()) viewModel.errorMessage.observe(this) {
            showToast(it!!)
        }
    }


    /**
     * Checks the phone number and requests an OTP for it.
     */
    fun onSubmitClicked() {
        // This runs before the phone check, so it happens even when the number is rejected.
        viewModel.fetchUserDetails()
        // On failure, the phone field gets the same message that showValidationErrors uses for an
        // empty phone.
        if (AppUtils.isPhoneNumber(mBinding.fifthInput.text.toString())) {
            requestOtp()
        } else {
            mBinding.fifthInputLayout.isErrorEnabled = true
            mBinding.fifthInputLayout.error = "Oops! We need your Phone to proceed"

        }
    }

    /**
     * Submits the form with the selected gender.
     */
    fun onGenderChecked() {
        // checkedRadioButtonId is -1 when nothing is checked, so the id > 0 test sends an empty
        // gender.
        val id = mBinding.radioGroup.checkedRadioButtonId
        val gender: String = if (id > 0) {

            val rb = mBinding.radioGroup.findViewById<RadioButton>(id)
            rb?.text.toString()

        } else ""
        submitFormWithGender(gender)


    }


    private fun submitForm(model: RingSizerFormModel) {
        // The dialog is dismissed on every result. When code is false nothing more happens: no
        // message and no navigation.
        AppUtils.dismissDialog(progressDialog)
        if (model.code) {
            // The form is saved before navigation, while the views still hold the entries.
            saveFormState()
            val selectedId = mBinding.radioGroup.checkedRadioButtonId
            // The gender label is looked up in the activity's view tree by the checked id, not
            // through the radio group.
            viewModel.trackSizerDetails(
                mBinding.fourthInput.text.toString(),
                mBinding.thirdInput.text.toString(),
                mBinding.fifthInput.text.toString(),
                mBinding.firstInput.text.toString(),
                mBinding.sixthInput.text.toString(),
                mBinding.secondInput.text.toString(),
                mBinding.seventhInput.text.toString(),
                activity?.findViewById<RadioButton>(selectedId)?.text.toString()
            )

            navigateToSuccess(model)
        }
    }

    /**
     * Each flag is compared with 1, and every field error that applies is set. Only one alert is
     * chosen: the all-empty alert suppresses the gender and mobile alerts, and the gender alert
     * suppresses the mobile one. For example, allFieldEmpty = 1, genderEmpty = 1 and
     * mobileVerified = 1 shows only "We need your details to proceed".
     */
    private fun showValidationErrors(model: RingSizerFormValidationModel) {
        AppUtils.dismissDialog(progressDialog)
        var requiredFieldMissing = false
        if (model.allFieldEmpty == 1) {
            showAlertDialog("We need your details to proceed")
            requiredFieldMissing = true
        }
        if (model.nameEmpty == 1) {
            mBinding.fourthInputLayout.isErrorEnabled = true
            mBinding.fourthInputLayout.error =
                "Oops! We need your name to proceed"
        }
        // This is checked after nameEmpty, so when both flags are set the name field shows the
        // valid-name message.
        if (model.nameError == 1) {
            mBinding.fourthInputLayout.isErrorEnabled = true
            mBinding.fourthInputLayout.error =
                "Oops! We need your valid name to proceed"
        }
        if (model.emailEmpty == 1) {
            mBinding.thirdInputLayout.isErrorEnabled = true
            mBinding.thirdInputLayout.error =
                "Oops! We need your Email to proceed"
        }
        if (model.phoneEmpty == 1) {
            mBinding.fifthInputLayout.isErrorEnabled = true
            mBinding.fifthInputLayout.error =
                "Oops! We need your Phone to proceed"
        }
        // This likewise replaces the emailEmpty message when both flags are set.
        if (model.emailError == 1) {
            mBinding.thirdInputLayout.isErrorEnabled = true
            mBinding.thirdInputLayout.error =
                "Oops! We need your valid Email to proceed"
        }
        if (model.pincodeError == 1) {
            mBinding.sixthInputLayout.isErrorEnabled = true
            mBinding.sixthInputLayout.error =
                "Oops! We need your valid pincode to proceed"
        }
        if (model.addressEmpty == 1) {
            mBinding.firstInputLayout.isErrorEnabled = true
            mBinding.firstInputLayout.error =
                "Oops! We need your valid address to proceed"
        }
        if (model.cityEmpty == 1) {
            mBinding.secondInputLayout.isErrorEnabled = true
            mBinding.secondInputLayout.error =
                "Oops! We need your city to proceed"
        }
        if (model.stateEmpty == 1) {
            mBinding.seventhInputLayout.isErrorEnabled = true
            mBinding.seventhInputLayout.error =
                "Oops! We need your state to proceed"
        }
        if (model.genderEmpty == 1 && !requiredFieldMissing) {
            showAlertDialog("Oops! We need your gender to proceed")
            requiredFieldMissing = true
        }
        // This alert fires on mobileVerified == 1, and only if neither earlier alert was shown.
        if (model.mobileVerified == 1 && !requiredFieldMissing) showAlertDialog("Please verify your mobile number.")
    }

    /**
     * Any emission of the OTP LiveData leads here. The form is saved before the OTP page replaces
     * this one.
     */
    private fun onOtpVerified() {
        AppUtils.dismissDialog(progressDialog)
        saveFormState()
        navigateToOtp()
    }


    /**
     * Both observers below use viewLifecycleOwner. They are removed when the view is destroyed and
     * attached again, past the hasObservers guard, when the view is recreated.
     */
    private fun setupTextWatchers(view: View) {
        attachWatcher(mBinding.fourthInput, mBinding.fourthInputLayout)
        attachWatcher(mBinding.thirdInput, mBinding.thirdInputLayout)
        attachWatcher(mBinding.firstInput, mBinding.firstInputLayout)
        attachWatcher(mBinding.sixthInput, mBinding.sixthInputLayout)
        attachWatcher(mBinding.secondInput, mBinding.secondInputLayout)
        attachWatcher(mBinding.seventhInput, mBinding.seventhInputLayout)
        if (!viewModel.getMobileVerifiedLiveData().hasObservers()) viewModel.getMobileVerifiedLiveData().observe(
            viewLifecycleOwner
        ) { visible ->
            updateLayoutVisibility(
                visible
            )
        }
        if (!viewModel.getPincodeValidLiveData().hasObservers()) viewModel.getPincodeValidLiveData().observe(
            viewLifecycleOwner
        ) { validPin ->
            fetchContactDetails(
                validPin
            )
        }
    }

    /**
     * Null counts as not verified. When verified, the container is hidden and the button layout
     * shown; otherwise the reverse. The phone error is hidden in both cases.
     */
    private fun updateLayoutVisibility(mobileVerified: Boolean?) {
        mBinding.fifthInputLayout.isErrorEnabled = false
        if (mobileVerified == true) {
            mBinding.buttonLayout.visibility = View.VISIBLE
            mBinding.container.visibility = View.GONE
        } else {
            mBinding.container.visibility = View.VISIBLE
            mBinding.buttonLayout.visibility = View.GONE
        }
    }

    /**
     * Only true starts auto-population. False or null does nothing and leaves city and state
     * untouched.
     */
    private fun fetchContactDetails(validPincode: Boolean?) {
        if (validPincode == true) {
            // No request is made here. This only observes the auto-populate LiveData and shows a
            // progress dialog the first time.
            if (!viewModel.getAutoPopulateLiveData().hasObservers()) {
                progressDialog =
                    AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
                viewModel.getAutoPopulateLiveData()
                    .observe(viewLifecycleOwner) { model ->
                        if (model != null) {
                            fillCityState(model)
                        }
                    }
            }
            if (!viewModel.errorMessage.hasObservers()) {
                viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                    showToast(
                        message!!
                    )
                }
            }
        }
    }

    private fun fillCityState(autoPopulateModel: AutoPopulateContactDetailFieldsModel) {
        AppUtils.dismissDialog(progressDialog)
        // When city_state_info is null, the fields keep what the user typed, and the progress
        // dialog is still dismissed.
        if (autoPopulateModel.city_state_info != null) {
            mBinding.secondInput.setText(autoPopulateModel.city_state_info.customer_city)
            mBinding.seventhInput.setText(autoPopulateModel.city_state_info.customer_state)
        }
    }


    private fun showAlertDialog(message: String) {
        // One Dialog is reused. If it is already showing, the new message is dropped rather than
        // replacing the visible one. Without a context nothing is shown.
        if (alertDialog == null) alertDialog = context?.let { Dialog(it) }
        val dialog = alertDialog
        if (dialog != null && !dialog.isShowing) {
            alertDialog?.setCancelable(false)
            // The content view and typefaces are set again on every show, because the same Dialog
            // instance is reused.
            alertDialog?.setContentView(R.layout.alert_dialog)
            val messageTv = alertDialog?.findViewById<TextView>(R.id.dialog_content)
            messageTv?.text = message
            // Color 0 is fully transparent, so only the layout's own background shows.
            alertDialog?.getWindow()?.setBackgroundDrawable(ColorDrawable(0))
            val okButton = alertDialog?.findViewById<TextView>(R.id.ok_button)
            val titleTv = alertDialog?.findViewById<TextView>(R.id.heading_tv)
            AppUtils.setDefaultTypeface(okButton)
            AppUtils.setDefaultTypeface(titleTv)
            AppUtils.setLightTypeface(messageTv)

            // The dialog is not cancelable, so this button is how the user closes it.
            okButton?.setOnClickListener { alertDialog?.dismiss() }
            alertDialog?.show()
        }
    }

    /**
     * The phone passed on comes from the view model's stored value, not from the field.
     */
    private fun navigateToOtp() {
        val fragment: Fragment = SizeGuideOtpFragment()
        val args = Bundle()
        args.putString("sizeGuideMobile", viewModel.getStoredPhone())
        fragment.setArguments(args)
        AppUtils.replaceFragment(
            activity as AppCompatActivity?,
            R.id.container, fragment,
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, 0, null
        )
    }

    /**
     * Replaces the container's content, with its back-stack entry: back on it pops three entries (its own,
     * the form's and the guide's) back to the product page. The OTP's verified page, left in the container
     * with no entry, goes first: this entry's pop would bring it back, and its half-second pop would then
     * take the product page's entry.
     */
    private fun navigateToSuccess(model: RingSizerFormModel) {
        val fragment: Fragment = RingSizerSuccessFragment()
        val args = Bundle()
        args.putString("successMessage", model.message)
        fragment.setArguments(args)

        val fm = (activity as AppCompatActivity).supportFragmentManager
        // Each removal has its own commit. Commits on one FragmentManager run in commit order, so
        // these removals happen before the replace below.
        fm.fragments.filterIsInstance<VerificationCompleteFragment>().forEach { fm.beginTransaction().remove(it).commit() }
        val fht: FragmentTransaction = fm.beginTransaction()
        fht.replace(R.id.container, fragment, "")
        fht.addToBackStack(null)
        fht.commit()
    }

    /**
     * Runs in onCreate. With no arguments, no SKU is set here.
     */
    private fun readSkuArgument() {
        val arguments = arguments
        if (arguments != null) {
            val sku = arguments.getString("sku")
            viewModel.setSelectedSKU(sku)
        }
    }

    private fun saveFormState() {
        // The checked radio id is saved rather than its label; it is -1 when none is checked.
        val genderId = mBinding.radioGroup.checkedRadioButtonId
        viewModel.saveSizerDetails(
            mBinding.fourthInput.text.toString(),
            genderId,
            mBinding.thirdInput.text.toString(),
            mBinding.fifthInput.text.toString(),
            mBinding.firstInput.text.toString(),
            mBinding.sixthInput.text.toString(),
            mBinding.secondInput.text.toString(),
            mBinding.seventhInput.text.toString()
        )
    }

    /**
     * Any edit hides the error on its layout by turning off error display. The before and after
     * callbacks do nothing.
     */
    internal class ErrorClearingWatcher(private val layout: TextInputLayout) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            layout.isErrorEnabled = false
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
