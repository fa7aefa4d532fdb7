/*
 * Shows a product's EMI options as tabs, or hands over to EmiPincodeFragment when the result
 * reports a failure with a message. onViewCreated binds the ProductEmiViewModel and sets the
 * heading through its pincode value. It then either reuses an EmiOptionsModel saved in the
 * arguments or fetches one with loadEmiInfo behind a progress dialog. Every result goes through
 * handleOptionsModel, which picks the tab pager or the pincode screen. Back and summary requests
 * arrive as numbers on the view model's selectedTab and are reset to 0 once handled.
 */
package com.symelix.android.mvvm.emi.view.fragments.product

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils.getPincode
import com.symelix.android.Utils.AppUtils.hasPincode
import com.symelix.android.Utils.AppUtils.hideKeyboard
import com.symelix.android.Utils.AppUtils.showNetworkPrompt
import com.symelix.android.Utils.AppUtils.showProgressDialog
import com.symelix.android.Utils.NetworkUtils.hasNetworkConnection
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PincodeTabBinding
import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.symelix.android.mvvm.emi.viewmodel.product.ProductEmiViewModel

class EmiDetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this), so it outlives configuration
     * changes; lazy, so it is first created in onViewCreated.
     */
    private val viewModel by lazy { ViewModelProvider(this)[ProductEmiViewModel::class.java] }
    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setUseDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = dataBinding as PincodeTabBinding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        if (hasPincode(context)) {
            binding.title = getPincode(context)
        }
        viewModel.selectedTab.observe(viewLifecycleOwner) { event -> handleEvent(event) }
        // Default heading. updateTitleForBnpl may replace it, and a one-option result in
        // showOptions replaces it again with that option's title.
        viewModel.pincode.value = getString(R.string.emi_details)
        updateTitleForBnpl()
        restoreOptions()
    }

    private fun loadEmiOptions() {
        // A null context makes the let yield null, and null == true is false, so the fragment acts
        // as if there is no connection.
        if (context?.let { hasNetworkConnection(it) } == true) {
            progressDialog =
                showProgressDialog(activity, "Please wait .... Sending your request ", progressDialog)
            // Observers are attached before loadEmiInfo starts the request. Either a result or an
            // error closes the dialog.
            viewModel.emiOptions.observe(viewLifecycleOwner) {
                // A null emission skips option handling but still reaches dismissProgress.
                it?.let { options -> handleOptionsModel(options) }
                dismissProgress()
            }
            viewModel.errorMessage.observe(viewLifecycleOwner) { dismissProgress() }
            viewModel.loadEmiInfo(arguments)
        } else {
            // The prompt gets a callback that runs this method again, so a retry repeats the
            // connection check.
            showNetworkPrompt(activity) { loadEmiOptions() }
        }
    }

    private fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun dismissProgress() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    private fun handleOptionsModel(options: EmiOptionsModel) {
        // A true code builds the tabs. A false code with a message saves the model and opens the
        // pincode screen. A null status, or a false code without a message, does nothing.
        options.status?.let { status ->
            if (status.code) {
                showOptions(options)
            } else if (status.message != null) {
                // Reuses the current arguments or starts a new bundle, so the model reaches
                // EmiPincodeFragment with the existing arguments and restoreOptions can read it
                // back under the same key.
                val bundle = arguments ?: Bundle()
                bundle.putParcelable("emi_options_model", options)
                arguments = bundle
                showOptions(null)
            }
        }
    }

    /**
     * Resetting selectedTab to 0 matters because LiveData hands its latest value to each new
     * observer. Left at 1 or 2, the event would run again when the view is recreated, while 0
     * matches no branch.
     */
    private fun handleEvent(event: Int) {
        when (event) {
            // back clicked
            1 -> {
                hideKeyboard(activity)
                popBackStack()
                viewModel.selectedTab.value = 0
            }
            // return to the summary screen
            2 -> {
                showSummaryScreen()
                viewModel.selectedTab.value = 0
            }
        }
    }

    private fun showSummaryScreen() {
        viewModel.retry()
        val fragment: Fragment = EmiPincodeFragment()
        fragment.arguments = arguments
        activity?.supportFragmentManager?.run {
            val transaction = beginTransaction()
            fragment.enterTransition = androidx.transition.Fade()
            fragment.exitTransition = androidx.transition.Fade()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.replace(
                R.id.container, fragment,
                EmiPincodeFragment::class.java.simpleName
            ).commit()
        }
    }

    private fun updateTitleForBnpl() {
        // Null arguments give null and a missing key gives an empty string, and neither matches,
        // so only values such as "bnpl" or "BNPL" switch the heading.
        val isBnpl = arguments?.getString("emi_type", "")
            .equals("bnpl", ignoreCase = true)
        if (isBnpl) {
            viewModel.pincode.value = getString(R.string.bpnl_details)
        }
    }

    private fun restoreOptions() {
        // Present only when the arguments already carry a model, for example the one
        // handleOptionsModel saves; otherwise the options are loaded from the network.
        val options = arguments?.getParcelable<EmiOptionsModel>("emi_options_model")
        if (options != null) {
            handleOptionsModel(options)
        } else {
            loadEmiOptions()
        }
    }

    private fun showOptions(options: EmiOptionsModel?) {
        if (options == null) {
            val fragment: Fragment = EmiPincodeFragment()
            fragment.arguments = arguments
            activity?.run {
                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(
                        R.id.container, fragment,
                        EmiPincodeFragment::class.java.simpleName
                    ).commit()
            }
        } else {
            (dataBinding as PincodeTabBinding).run {
                val adapter = FragmentTabAdapter(childFragmentManager)
                val emiOptions = options.emiOptions
                var preferredTab = 0
                emiOptions?.let { list ->
                    for (i in list.indices) {
                        val option = list[i]
                        val optionBundle = Bundle().apply {
                            putParcelable("emi_options", option)
                        }
                        // preferredTab ends as the index of the last available option. For
                        // [unavailable, available, available] it is 2; if only index 0 is
                        // available, or none is, it stays 0.
                        if (option.isAvailable) {
                            preferredTab = i
                            adapter.addFragment(
                                EmiDetailSectionsFragment().apply {
                                    arguments = optionBundle
                                },
                                option.title
                            )
                        } else {
                            adapter.addFragment(
                                EmiNaFragment().apply {
                                    arguments = optionBundle
                                },
                                option.title
                            )
                        }
                    }
                }
                val count = adapter.count
                // With exactly one tab, isLoading is set false and the heading becomes that
                // option's title, read at index 0; any other count sets isLoading true.
                if (count == 1) {
                    // The qualifier is needed because inside binding.run a bare viewModel would
                    // resolve to the binding's own viewModel property.
                    this@EmiDetailFragment.viewModel.isLoading.value = false
                    this@EmiDetailFragment.viewModel.pincode.value = emiOptions?.get(count - 1)?.title
                } else {
                    this@EmiDetailFragment.viewModel.isLoading.value = true
                }
                this.adapter = adapter
                // The pager already starts on page 0, so it is moved, with smooth scrolling, only
                // when another tab is preferred.
                if (preferredTab != 0) {
                    viewPager.setCurrentItem(preferredTab, true)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_emi_detail
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.PRODUCT_EMI_PAGE
    }

    companion object
}
