/*
 * Runs the OTP verification screen: digits typed into one input field are mirrored into six text
 * views, and a complete six-digit code is submitted through OtpPageViewModel, which also holds the
 * mobile number read from the fragment arguments. A progress dialog shared by the submit and
 * resend paths stays open until a result or error arrives. A true verification result saves flags
 * and adds VerificationCompleteFragment, while errors appear in subtitleText. A true value on
 * mobileVerifiedLiveData clears every box and asks the view model to resend the code.
 */
package com.symelix.android.mvvm.sizeguide.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import android.app.Dialog
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.SizeGuideOtpBinding
import com.symelix.android.mvvm.sizeguide.model.OtpPageModel
import com.symelix.android.mvvm.sizeguide.viewmodel.OtpPageViewModel

class SizeGuideOtpFragment : BaseFragment() {

    /**
     * One dialog reference shared by submit and resend; each showProgressDialog call is handed the
     * previous instance and its result replaces it.
     */
    private var progressDialog: Dialog? = null

    var binding: SizeGuideOtpBinding? = null
    /**
     * Created on first use and scoped to this fragment, so onCreate can already store the mobile
     * number in it.
     */
    private val viewModel : OtpPageViewModel by lazy{
        ViewModelProvider(this@SizeGuideOtpFragment)[OtpPageViewModel::class.java]
    }
    var hostActivity: AppCompatActivity? = null
    /**
     * Becomes true once a tap has shown the keyboard and false again when six digits are entered,
     * which lets the next tap request focus again.
     */
    var focusRequested: Boolean? = false

    override fun getLayoutId() = R.layout.store_otp_layout

    override fun getAnalyticsScreen() = AnalyticsPage.RING_SIZER_OTP_PAGE

    override fun getTitle() = "Verification"

    override fun getPageKey() = "sizeGuideOtpFragment"

    override fun isFullScreen() = true

    override fun hasBackButton() = true

    override fun getMenuResId() = R.menu.my

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves the number as an empty string.
            viewModel.mobileNo = it.getString("sizeGuideMobile") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before super.onCreateView, whose dataBinding is then cast to this screen's binding
        // type.
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = dataBinding as SizeGuideOtpBinding
        binding?.also {
            it.fragment = this
            it.viewModel = viewModel
        }
        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides four toolbar items for this screen before the base class prepares the menu.
        menu.findItem(R.id.action_search).isVisible = false
        menu.findItem(R.id.action_wishlist).isVisible = false
        menu.findItem(R.id.action_shipping).isVisible = false
        menu.findItem(R.id.menu_item_dual_cart).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not an AppCompatActivity; the keyboard and dialog helpers
        // below use this reference.
        hostActivity = activity as AppCompatActivity
        bindOtpInputs(view)
    }

    private fun bindOtpInputs(view: View) {
        binding?.labelText?.performClick()
        setupClickListener(binding?.labelText)
        setupClickListener(binding?.hintText)
        setupClickListener(binding?.footerText)
        setupClickListener(binding?.noteText)
        setupClickListener(binding?.priceText)
        setupClickListener(binding?.actionText)

        // Only a true value resets the boxes and triggers a resend.
        viewModel.mobileVerifiedLiveData.observe(viewLifecycleOwner){
            this.clearOtpRequested(it)
        }

        // Closes the progress dialog on any error; verifyOtp adds a second observer that displays
        // the text.
        viewModel.errorMessage.observe(viewLifecycleOwner){
            AppUtils.dismissDialog(progressDialog)
        }

        // The typed OTP is mirrored digit by digit into the six display boxes
        binding?.inputField?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // start is the index where the edit begins, so deleting a digit clears its box,
                // since afterTextChanged only fills boxes. Deleting the last digit of "1234" gives
                // start 3 and clears noteText.
                when (start) {
                    0 -> {
                        binding?.labelText?.text = ""
                    }
                    1 -> {
                        binding?.hintText?.text = ""
                    }
                    2 -> {
                        binding?.footerText?.text = ""
                    }
                    3 -> {
                        binding?.noteText?.text = ""
                    }
                    4 -> {
                        binding?.priceText?.text = ""
                    }
                    5 -> {
                        binding?.actionText?.text = ""
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                val otpString = s.toString()
                val size = otpString.length
                // Any edit to a length other than six hides an earlier error, so retyping after a
                // wrong code removes the message.
                if (size != 6) {
                    if (binding?.subtitleText?.visibility == View.VISIBLE){
                        binding?.subtitleText?.visibility = View.GONE
                    }
                }

                // Each length fills every box up to its last character. For example, typing
                // "1234" fills noteText with "4" when the length reaches 4, and a pasted or
                // autofilled code fills all of its boxes at once.
                if (otpString.length >= 1) {
                    binding?.labelText?.text = otpString.substring(0, 1)
                }
                if (otpString.length >= 2) {
                    binding?.hintText?.text = otpString.substring(1, 2)
                }
                if (otpString.length >= 3) {
                    binding?.footerText?.text = otpString.substring(2, 3)
                }
                if (otpString.length >= 4) {
                    binding?.noteText?.text = otpString.substring(3, 4)
                }
                if (otpString.length >= 5) {
                    binding?.priceText?.text = otpString.substring(4, 5)
                }
                // Submission happens only at exactly six characters, and the keyboard is hidden
                // first.
                if (otpString.length == 6) {
                    binding?.actionText?.text = otpString.substring(5, 6)
                    AppUtils.hideKeyboard(hostActivity)
                    focusRequested = false
                    // Rebuilt from the six boxes, which at this point hold the first six
                    // characters of s.
                    val otpString = binding?.labelText?.text.toString() +
                            binding?.hintText?.text.toString() +
                            binding?.footerText?.text.toString() +
                            binding?.noteText?.text.toString() +
                            binding?.priceText?.text.toString() +
                            binding?.actionText?.text.toString()
                    verifyOtp(otpString)
                }
            }

        })
    }

    private fun verifyOtp(otpString: String){
        // Requires an attached context, an available network and a live activity; otherwise the
        // prompt's retry callback calls verifyOtp again with the same code.
        if(context != null && NetworkUtils.isNetworkAvailable(requireContext()) && AppUtils.isActivityAlive(hostActivity))
        {
            viewModel.submitOtp(otpString, viewModel.mobileNo)
            // Opened after the request starts; closed by onOtpVerified or by the errorMessage
            // observer.
            progressDialog = AppUtils.showProgressDialog(hostActivity, "Please Wait, Loading", progressDialog)
            // Observed once: a retry after a wrong OTP adds no second handler (it would open the next page twice).
            if (!viewModel.submitOtpLiveData.hasObservers()) {
                viewModel.submitOtpLiveData.observe(viewLifecycleOwner) { this.onOtpVerified(it) }
                viewModel.errorMessage.observe(viewLifecycleOwner) { this.showError(it) }
            }
        }
        else
        {
            AppUtils.showNetworkPrompt(hostActivity) { verifyOtp(otpString) }
        }
    }

    private fun onOtpVerified(otpPageModel: OtpPageModel) {
        // Only a true code saves the flag, opens the next page and records the verification; any
        // result closes the dialog.
        if (otpPageModel.code) {
            viewModel.saveBooleanPref(viewModel.mobileVerifiedFlagKey, true)
            openNextPage()
            viewModel.saveMobileVerification(viewModel.mobileNo, "Yes")
        }
        AppUtils.dismissDialog(progressDialog)
    }

    private fun openNextPage(){
        // The verified number is stored before the next fragment is added.
        viewModel.saveStringPref(viewModel.verifiedMobileKey, viewModel.mobileNo)
        val verifiedFragment = VerificationCompleteFragment()
        // Adds VerificationCompleteFragment into R.id.container with slide-in and slide-out
        // animations.
        AppUtils.addFragmentWithName(hostActivity, R.id.container, verifiedFragment, R.anim.slide_in_right, R.anim.slide_out_left, 0, 0, null, false)
    }

    /**
     * A null or false state does nothing.
     */
    private fun clearOtpRequested(state: Boolean?) {
        if (state == true) {
            binding?.apply {
                // Clearing the field also runs the watcher: start 0 empties labelText and length 0
                // hides the subtitle; the lines below clear the remaining boxes directly.
                inputField?.setText("")
                labelText?.text = ""
                hintText?.text = ""
                footerText?.text = ""
                noteText?.text = ""
                priceText?.text = ""
                actionText?.text = ""
                inputField?.requestFocus()
                subtitleText?.visibility = View.GONE
            }
            // Shown while the resend runs and closed by onOtpSent.
            progressDialog = AppUtils.showProgressDialog(activity, "Please Wait, Loading", progressDialog)
            viewModel.initForResend(viewModel.mobileNo)
            // Registered only once, so repeated resends do not stack observers.
            if (!viewModel.resendOtpLiveData.hasObservers()) {
                viewModel.resendOtpLiveData.observe(viewLifecycleOwner) { this.onOtpSent(it) }
            }
        }
    }

    /**
     * The model passed in is not read; every reply is treated as a successful send.
     */
    private fun onOtpSent(otpPageModel: OtpPageModel){
        AppUtils.showShortToast("OTP sent successfully to your mobile number", context)
        AppUtils.dismissDialog(progressDialog)
        binding?.subtitleText?.visibility = View.GONE
    }

    private fun showError(error: String?){
        // Stays visible until an edit leaves a length other than six, a reset, or a resend reply.
        binding?.subtitleText?.visibility = View.VISIBLE
        binding?.subtitleText?.text = error
    }

    /**
     * All six boxes share one handler, so tapping any of them focuses the single input field.
     */
    private fun setupClickListener(textView: TextView?) {
        textView?.setOnClickListener {
            onInputFieldClicked(it)
        }
    }

    private fun onInputFieldClicked(view: View) {
        // The numeric input type is set again on every tap before focusing.
        binding?.inputField?.inputType = InputType.TYPE_CLASS_NUMBER
        val inputManager = hostActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focuses only when the input method is already accepting text or no tap has requested
        // focus since the last full code.
        if(inputManager.isAcceptingText || focusRequested == false) {
            binding?.inputField?.requestFocus()
            showKeyboard()
            focusRequested = true
        }
    }

    private fun showKeyboard() {
        val imm: InputMethodManager = hostActivity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses SHOW_FORCED to open the soft keyboard for the input field.
        binding?.inputField?.let { imm.showSoftInput(it, InputMethodManager.SHOW_FORCED) }
    }
}
