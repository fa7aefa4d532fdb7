package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.BR
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopupFormBinding
import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel

/**
 * First registration step: the contact form. Each server reply is handed to the view model, whose
 * messageCode drives the screen: 23 asks for the OTP sheet, 13 shows the error and 3 (saved and
 * verified) takes the subscription hash to the registration flow and opens the nominee step.
 */
class StoreFormFragment : BaseFragment() {
    private val viewModel: CLPopContactDetViewModel by lazy {
        ViewModelProvider(this)[CLPopContactDetViewModel::class.java]
    }

    // Shared with the registration container that hosts this step.
    private val registrationViewModel: PopRegistrationViewModel? by lazy {
        parentFragment?.let { ViewModelProvider(it)[PopRegistrationViewModel::class.java] }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The store channel (landing's "Enrol at a store") shows the store picker; the pincode looks up the city, state and stores.
        viewModel.initializeMobileNumber(registrationViewModel?.storeEnrollment, viewModel.contactDetails.buttonLabel)
        dataBinding?.let {
            it.setVariable(BR.viewModel, viewModel)
            it.lifecycleOwner = viewLifecycleOwner
        }
        registrationViewModel?.nomineeScreenLiveData?.value = PopRegistrationViewModel.tabDetails
        viewModel.prefillSavedDetails()
        viewModel.contactDetails.errorText.observe(viewLifecycleOwner) { viewModel.onPincodeChange(it) }
        viewModel.registerStatus.observe(viewLifecycleOwner) { if (it != null) viewModel.onContactDataChanged(it) }
        viewModel.submitStatus.observe(viewLifecycleOwner) { viewModel.onContactSubmitResponse(it) }
        viewModel.pincodeDetailsStatus.observe(viewLifecycleOwner) { viewModel.handlePincodeDetResponse(it) }
        viewModel.otpVerifyStatus.observe(viewLifecycleOwner) { if (it != null) viewModel.onVerifyOtpResponse(it) }
        viewModel.resendOtpStatus.observe(viewLifecycleOwner) { if (it != null) viewModel.onResendOtpResponse(it) }
        viewModel.messageCode.observe(viewLifecycleOwner) { code ->
            when (code) {
                3 -> {
                    registrationViewModel?.setContactIdFromCard(viewModel.submitStatus.value)
                    registrationViewModel?.openNomineeDetailsScreen()
                }
                23 -> PopOtpDialogFragment().show(childFragmentManager, PopOtpDialogFragment::class.java.simpleName)
                19, 20 -> if (viewModel.isTahSelected) (dataBinding as PopupFormBinding).cityDropdown.run {
                    setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, viewModel.getStoreNames()))
                    setOnItemClickListener { _, _, position, _ -> viewModel.selectStore(position) }
                    if (code == 20) viewModel.getSelectedStoreId()?.let { setText(it, false) }
                }
                13 -> viewModel.contactErrorMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pop_contact

    override fun getPageKey(): String = "PopContactPage"

    override fun isFullScreen(): Boolean = false

    override fun hasBackButton(): Boolean = true

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.POP_REGISTRATION
}
