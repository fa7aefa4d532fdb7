/*
 * Runs the pincode check step of the EMI flow through a data-bound layout whose view model posts
 * integer steps to handleEvent. A check validates the pincode and confirms there is a network. It
 * then shows a progress dialog and asks the view model to fetch EMI info, while the success and
 * error LiveData both dismiss that dialog. Other steps go back, open support, call customer care
 * or replace this screen with EmiDetailFragment. onViewCreated restores view model state from the
 * arguments before applying the BNPL title override.
 */
package com.symelix.android.mvvm.emi.view.fragments.product

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.EmiProductBinding3
import com.symelix.android.mvvm.emi.viewmodel.product.EmiPincodeViewModel
import com.symelix.android.mvvm.util.helpers.FreshchatHelper

class EmiPincodeFragment : BaseFragment() {

    /**
     * Passed back into showProgressDialog on each request and dismissed by hideDialog.
     */
    private var dialog: Dialog? = null

    private val viewModel by lazy {
        ViewModelProvider(this).get(EmiPincodeViewModel::class.java)
    }

    private fun loadEmiOptions() {
        val context = requireContext()
        if (NetworkUtils.isNetworkAvailable(context)) {
            dialog = AppUtils.showProgressDialog(
                activity, "Please wait .... Sending your request ", dialog)
            viewModel.fetchEmiInfo(arguments)
            // Observers are added only when none are active, so repeated checks on the same view
            // do not stack callbacks; they are bound to the view lifecycle.
            if (!viewModel.emiOptionsLiveData.hasActiveObservers()) {
                viewModel.emiOptionsLiveData.observe(viewLifecycleOwner, Observer { emiList ->
                    viewModel.saveEmiOptions(arguments)
                    hideDialog()
                })
            }
            if (!viewModel.errorMessage.hasActiveObservers()) {
                viewModel.errorMessage.observe(viewLifecycleOwner, Observer { it ->
                    hideDialog()
                })
            }
        } else {
            // When offline, the prompt's retry runs this method again, which repeats the network
            // check.
            AppUtils.showNetworkPrompt(activity) { loadEmiOptions() }
        }
    }

    private fun validatePincode() {
        when {
            // The valid check comes first; an empty or null value that fails it gets the "Enter a
            // Pincode" toast and returns early, skipping the keyboard hide that the other branches
            // reach.
            AppUtils.isValidPincode(viewModel.pincodeField.get()) -> loadEmiOptions()
            viewModel.pincodeField.get().isNullOrEmpty() -> {
                Toast.makeText(context, "Enter a Pincode to Check Eligibility",
                    Toast.LENGTH_SHORT).show()
                return
            }
            else -> Toast.makeText(context, "Pincode is not valid", Toast.LENGTH_SHORT).show()
        }
        AppUtils.hideKeyboard(activity)
    }

    private fun popBackStack() {
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    private fun hideDialog() {
        // Guards against a dialog that was never created or is already dismissed, since both
        // observers call this.
        if (dialog != null && dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    // Step events posted by the view model; the step is reset to 0 once handled.
    private fun handleEvent(eventTye: Int) {
        // 0 matches no branch, so resetting to it makes a redelivered step value (such as LiveData
        // replaying its last value to a new observer) do nothing instead of repeating the action.
        when (eventTye) {
            1 -> {
                AppUtils.hideKeyboard(activity)
                popBackStack()
                viewModel.step.value = 0
            }
            2 -> {
                validatePincode()
                viewModel.step.value = 0
            }
            3 -> {
                openAccountAuth()
                viewModel.step.value = 0
            }
            4 -> {
                openSettings()
                viewModel.step.value = 0
            }
            5 -> {
                openEmiOptions()
                viewModel.step.value = 0
            }
        }
    }

    private fun openEmiOptions() {
        val emiDetailFragment = EmiDetailFragment()
        // The detail screen receives the same arguments bundle, so any state saved into it carries
        // over.
        emiDetailFragment.arguments = arguments
        val manager = requireActivity().supportFragmentManager
        val transaction = manager.beginTransaction()
        emiDetailFragment.enterTransition = androidx.transition.Fade()
        emiDetailFragment.exitTransition = androidx.transition.Fade()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // Replaces whatever fills the activity's container, including this fragment, and the
        // transaction is not added to the back stack.
        transaction.replace(R.id.container, emiDetailFragment,
            EmiDetailFragment::class.java.simpleName)
        transaction.commit()
    }

    private fun updateTitleForBnpl() {
        // Matches case-insensitively; a missing key becomes "", so the default title stays.
        val emiType = arguments?.getString("emi_type", "") ?: ""
        if (emiType.equals("bnpl", true)) {
            viewModel.title.value = getString(R.string.bpnl_details)
        }
    }

    private fun openSettings() {
        AppUtils.callCustomerCare(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_emi_pincode
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.EMI_PINCODE_PAGE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emiProductBinding: EmiProductBinding3 = dataBinding as EmiProductBinding3
        emiProductBinding.viewModel = viewModel
        emiProductBinding.lifecycleOwner = this@EmiPincodeFragment
        viewModel.step.observe(viewLifecycleOwner, Observer { it -> handleEvent(it)})
        // Restores state first, so the BNPL title set next is not replaced by the restore.
        viewModel.restoreState(arguments)
        updateTitleForBnpl()
    }

    /**
     * Step 3 lands here and opens the support chat through FreshchatHelper.
     */
    override fun openAccountAuth() {
        FreshchatHelper.openSupport(activity)
    }
}
