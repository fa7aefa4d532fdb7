/*
 * Drives the phone-number entry screen of login, sharing the parent fragment's LoginViewModel.
 * onViewCreated binds the layout and moves a pending fbEmail into errorMessage4 with a top toast.
 * setupListeners then wires view events to the model and model LiveData back to the view. Typing
 * clears a shown error, toggles the clear button and caps length at 10 when India is selected and
 * the dial-code label is visible; the picker bottom sheet applies the same rule after a choice.
 * Focus swaps the container background and asks the model to open the phone selection popup.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.FragmentLoginLytBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.view.IsdCodeBottomSheet
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel
import com.symelix.android.mvvm.util.StringUtils

class LoginWelcomeFragment : BaseFragment() {

    /**
     * Scoped to the parent fragment so the sibling login screens read and write the same state;
     * null without a parent.
     */
    private val viewModel: LoginViewModel? by lazy {
        parentFragment?.let {
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        }
    }

    override fun getPageKey(): String {
        return "welcomeFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.LOGIN_WELCOME
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_lyt
    }

    private fun setupListeners() {
        (getDataBinding() as FragmentLoginLytBinding).viewModel = viewModel

        (getDataBinding() as FragmentLoginLytBinding).phoneLabel.setOnClickListener { v ->
            onCountryCodeClicked(v)
        }

        // An empty string means no message, so posting "" only skips the error display and does
        // not hide an error already shown.
        viewModel?.snackbarMessage?.observe(viewLifecycleOwner) { isValid ->
            if (isValid != "") {
                showErrorMessage(isValid)
            }
        }

        // successState works as a one-shot trigger: on true it clicks headerContainer and then
        // resets to false, so a redelivered value after view recreation does not click again.
        viewModel?.successState?.observe(viewLifecycleOwner) { success ->
            Log.d("dyne", "inside perform click observer");
            if (success == true) {
                (getDataBinding() as FragmentLoginLytBinding).headerContainer.performClick()
                viewModel?.successState?.value = false
            }
        }

        (getDataBinding() as FragmentLoginLytBinding).inputField.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count == 1 means one character was just inserted, so the first typed character
                // after an error hides the error text and restores the focused background.
                // Deletions (count 0) and multi-character pastes leave the error in place.
                if (count == 1 && (getDataBinding() as FragmentLoginLytBinding).errorText.visibility == View.VISIBLE) {
                    (getDataBinding() as FragmentLoginLytBinding).phoneContainer.background =
                        ContextCompat.getDrawable(
                            (getDataBinding() as FragmentLoginLytBinding).inputField.context,
                            R.drawable.bg_login_focused
                        )
                    (getDataBinding() as FragmentLoginLytBinding).errorText.visibility = View.INVISIBLE
                }
                // Input that AppUtils.isDouble accepts shows the clear button; otherwise filters
                // are cleared and the button hidden. For example, "98" with India selected and
                // phoneLabel visible gets LengthFilter(10), while "ab" gets no filter. Assigning
                // filters replaces any earlier ones.
                if (AppUtils.isDouble(s.toString())) {
                    (getDataBinding() as FragmentLoginLytBinding).clearView.visibility = View.VISIBLE
                    if (viewModel?.isdCodeLiveData?.value?.name == "India" && (getDataBinding() as FragmentLoginLytBinding).phoneLabel.visibility == View.VISIBLE) {
                        (getDataBinding() as FragmentLoginLytBinding).inputField.filters =
                            arrayOf(InputFilter.LengthFilter(10))

                    } else {
                        (getDataBinding() as FragmentLoginLytBinding).inputField.filters =
                            arrayOf()
                    }
                } else {
                    (getDataBinding() as FragmentLoginLytBinding).inputField.filters =
                        arrayOf()
                    (getDataBinding() as FragmentLoginLytBinding).clearView.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        (getDataBinding() as FragmentLoginLytBinding).inputField.setOnFocusChangeListener { v, hasFocus ->

            onPhoneFocusChanged(v, hasFocus)

        }

        viewModel?.isdCodeLiveData?.observe(viewLifecycleOwner) { countryCode ->
            showCountryCode(countryCode)
        }

    }

    /**
     * Does nothing until the model's isdCodesList is non-null.
     */
    private fun onCountryCodeClicked(v: View) {
        viewModel?.isdCodesList?.let {
            showCountryCodePicker(it)
        }
    }

    /**
     * Each focus gain calls openPhoneSelectionPopup again, not only the first one.
     */
    private fun onPhoneFocusChanged(v: View, hasFocus: Boolean) {

        if (hasFocus) {

            (getDataBinding() as FragmentLoginLytBinding).phoneContainer.background =
                ContextCompat.getDrawable(
                    (getDataBinding() as FragmentLoginLytBinding).inputField.context,
                    R.drawable.bg_login_focused
                )

            viewModel?.openPhoneSelectionPopup()


        } else {

            (getDataBinding() as FragmentLoginLytBinding).phoneContainer.background =
                ContextCompat.getDrawable(
                    (getDataBinding() as FragmentLoginLytBinding).inputField.context,
                    R.drawable.bg_login
                )

        }
    }


    private fun showCountryCodePicker(list: ArrayList<ISDCodesData>) {
        val calendarDialog = IsdCodeBottomSheet({ selectedCode ->
            viewModel?.setSelectedIsdCode(selectedCode)
            // Repeats the text watcher's length rule so it takes effect at selection, without
            // waiting for the next keystroke.
            if (selectedCode.name == "India" && (getDataBinding() as FragmentLoginLytBinding).phoneLabel.visibility == View.VISIBLE) {
                (getDataBinding() as FragmentLoginLytBinding).inputField.filters =
                    arrayOf(InputFilter.LengthFilter(10))
            } else {
                (getDataBinding() as FragmentLoginLytBinding).inputField.filters =
                    arrayOf()
            }
        })
        val bundle = Bundle()
        // The code list reaches IsdCodeBottomSheet as a parcelable list under the argument key
        // "key".
        bundle.putParcelableArrayList("key", list)
        calendarDialog.arguments = bundle
        // Shown through childFragmentManager, which ties the sheet to this fragment's lifecycle.
        calendarDialog.show(
            childFragmentManager,
            "CalendarDialog"
        )
    }

    /**
     * The error stays until the text watcher hides it on the next single-character insert.
     */
    private fun showErrorMessage(message: String?){
        (getDataBinding() as FragmentLoginLytBinding).errorText.visibility = View.VISIBLE
        (getDataBinding() as FragmentLoginLytBinding).errorText.text = message
        (getDataBinding() as FragmentLoginLytBinding).phoneContainer.background =
            ContextCompat.getDrawable(
                (getDataBinding() as FragmentLoginLytBinding).inputField.context,
                R.drawable.bg_login_error_lyt
            )
    }

    /**
     * flag.toString() turns a null flag or null data into the text "null".
     */
    private fun showCountryCode(data: ISDCodesData?) {
        (getDataBinding() as FragmentLoginLytBinding).emailLabel.text = data?.flag.toString()
        // An empty or bare "+" dial code is rewritten to "+91" on the ISDCodesData object itself,
        // so the change stays in the instance held by the LiveData. With null data neither test
        // matches, and the label is set to null, which leaves it empty.
        if (data?.dialCode == "" || data?.dialCode == "+") {
            data?.dialCode = "+91"
        }
        (getDataBinding() as FragmentLoginLytBinding).phoneLabel.text = data?.dialCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getDataBinding() as FragmentLoginLytBinding).listener=this

        (getDataBinding() as FragmentLoginLytBinding).lifecycleOwner = this
        (getDataBinding() as FragmentLoginLytBinding).viewModel = viewModel

        if(StringUtils.isNotBlank(viewModel?.fbEmail)){
            // Copies the pending value into errorMessage4, which CheckEmailFragment appends to its
            // subtitle. fbEmail is then cleared, so the toast shows once per value.
            viewModel?.errorMessage4?.value= viewModel?.fbEmail
            viewModel?.fbEmail = ""
            AppUtils.showTopToast(activity,"Please use this mobile number to login to see the Gift Video",Gravity.TOP)
        }

        // Runs after the binding is set up, because its listeners and observers write to binding
        // views.
        setupListeners()
    }

}
