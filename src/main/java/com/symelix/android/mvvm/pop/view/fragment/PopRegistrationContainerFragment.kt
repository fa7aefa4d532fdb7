/*
 * Runs the multi-step registration flow inside one child container, starting with the store form
 * and swapping the child fragment whenever the view model's currentStepLiveData names a new step.
 * Two further LiveData drive the top bar: nomineeScreenLiveData values go to
 * updateTopBarForOpenTab, and topBarTabLiveData values recolor the tab texts through
 * TabColorObserver. Arguments built by create reach the view model through readArguments before
 * any observer is attached. The payment and terms handlers set nomineeScreenLiveData themselves
 * before swapping fragments.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopDetailsBinding
import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel

class PopRegistrationContainerFragment : BaseFragment() {
    private val viewModel: PopRegistrationViewModel by lazy {
        ViewModelProvider(this)[PopRegistrationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useDataBinding = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must produce a PopDetailsBinding; its lifecycle owner is the fragment itself,
        // while the observers below use viewLifecycleOwner.
        val binding = dataBinding as PopDetailsBinding
        binding.popConfirmViewModel = viewModel
        binding.lifecycleOwner = this

        // Runs before the observers attach; because LiveData delivers its latest value when an
        // observer becomes active, any step or tab stored here is still seen.
        viewModel.readArguments(arguments)

        viewModel.currentStepLiveData.observe(viewLifecycleOwner) {
            onTabSelected(it)
        }

        viewModel.nomineeScreenLiveData.observe(viewLifecycleOwner) { tab ->
            viewModel.updateTopBarForOpenTab(tab)
        }

        viewModel.topBarTabLiveData.observe(viewLifecycleOwner, TabColorObserver(binding, this))

        // Called after the observers are registered but before they can fire, since LiveData
        // dispatches only once the view lifecycle is started. The form is therefore requested
        // first, and a step already held in currentStepLiveData replaces it afterwards.
        showFormFragment()
    }

    /**
     * Each step id opens a fragment that differs from its method name. The contact tab shows
     * NomineeFragment, the nominee tab shows CLPopRefundFragment, and the manage refund tab shows
     * PopPaymentFragment. Unknown ids are ignored.
     */
    private fun onTabSelected(it: Int?) {
        when (it) {
            PopRegistrationViewModel.screenNominee -> showContactTab()
            PopRegistrationViewModel.screenRefund -> showNomineeTab()
            PopRegistrationViewModel.screenPayment -> showManageRefundTab()
            // The two steps the comment above leaves out: screenWebPage opens the payment web view
            // and screenPaymentDetails opens the terms page.
            PopRegistrationViewModel.screenWebPage -> showPaymentFragment()
            PopRegistrationViewModel.screenPaymentDetails -> showTermsFragment()
        }
    }

    /**
     * The form, nominee-tab, contact-tab and web page steps use replaceChildFragmentNoBack, while
     * the manage refund and terms steps call replaceChildFragment with true as its last argument.
     */
    private fun showFormFragment() {
        AppUtils.replaceChildFragmentNoBack(
            R.id.lyt_registration_container,
            StoreFormFragment(),
            this,
            StoreFormFragment::class.java.simpleName
        )
    }

    private fun showNomineeTab() {
        AppUtils.replaceChildFragmentNoBack(
            R.id.lyt_registration_container,
            CLPopRefundFragment(),
            this,
            CLPopRefundFragment::class.java.simpleName
        )
    }

    private fun showContactTab() {
        AppUtils.replaceChildFragmentNoBack(
            R.id.lyt_registration_container,
            NomineeFragment(),
            this,
            NomineeFragment::class.java.simpleName
        )
    }

    private fun showManageRefundTab() {
        AppUtils.replaceChildFragment(
            R.id.lyt_registration_container,
            PopPaymentFragment(),
            this,
            PopPaymentFragment::class.java.simpleName,
            true
        )
    }

    private fun showTermsFragment() {
        // setValue dispatches synchronously to an active observer, so updateTopBarForOpenTab
        // receives tabSummary before the terms fragment is created.
        viewModel.nomineeScreenLiveData.value = PopRegistrationViewModel.tabSummary
        val fragment = PopTermsAndConditionsFragment()

        val bundle = Bundle()
        // The key is spelled popTandCModle, so the terms fragment must read that exact key.
        bundle.putSerializable(
            "popTandCModle",
            viewModel.paymentDetails
        )
        fragment.arguments = bundle

        AppUtils.replaceChildFragment(
            R.id.lyt_registration_container,
            fragment,
            this,
            PopTermsAndConditionsFragment::class.java.simpleName,
            true
        )
    }

    private fun showPaymentFragment() {
        viewModel.nomineeScreenLiveData.value = PopRegistrationViewModel.tabPayment
        val fragment = PaymentWebViewFragment()
        // Unlike the passbook page, popHash carries contactId, the installment number is fixed at
        // "1", isSiRadioButtonChecked comes from PopFormViewModel.isLastSiSelected(), and
        // isFromPopPayment is true.
        val bundle = Bundle()
        bundle.putBoolean("isFromPopPayment", true)
        bundle.putSerializable("popPaymentModel", viewModel.webPageParams)
        bundle.putString("popInstallmentNo", "1")
        bundle.putBoolean(
            "isSiRadioButtonChecked",
            PopFormViewModel.isLastSiSelected()
        )
        bundle.putString("popHash", viewModel.contactId)
        fragment.arguments = bundle

        AppUtils.replaceChildFragmentNoBack(
            R.id.lyt_registration_container,
            fragment,
            this,
            PaymentWebViewFragment::class.java.simpleName
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_registration_container
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.POP_REGISTRATION
    }

    override fun getTitle(): String {
        return "POP!"
    }

    companion object {
        /**
         * Stores isStoreEnrollment in the arguments bundle, which onViewCreated passes to
         * viewModel.readArguments.
         */
        fun create(isStoreEnrollment: Boolean): PopRegistrationContainerFragment {
            return PopRegistrationContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isStoreEnrollment", isStoreEnrollment)
                }
            }
        }
    }
}
