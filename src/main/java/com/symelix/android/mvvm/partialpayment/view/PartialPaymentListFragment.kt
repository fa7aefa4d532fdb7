/*
 * Shows the partial payment report list. onViewCreated checks connectivity and starts collecting
 * the view model's state while the view is started, and each onResume asks the view model to fetch
 * again. Each Success emission goes to handleResponse, which stores the response and a copy of its
 * reports in the view model, expands initiated and failed rows, and builds a fresh adapter. The
 * view model's primaryIndex and secondaryIndex carry a row position, which this fragment observes
 * to open that row's link or toggle it, then resets to -1.
 */
package com.symelix.android.mvvm.partialpayment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PartialPaymentBinding3
import com.symelix.android.mvvm.partialpayment.model.PartialPaymentResponse
import com.symelix.android.mvvm.partialpayment.model.Report
import com.symelix.android.mvvm.partialpayment.view.adapter.PartialPaymentAdapter
import com.symelix.android.mvvm.partialpayment.viewmodel.PartialPaymentViewModel
import com.symelix.android.mvvm.util.printLog
import com.symelix.android.mvvm.util.showFragmentToast
import com.google.gson.Gson
import kotlinx.coroutines.launch

class PartialPaymentListFragment : BaseFragment() {


    private lateinit var mBinding: PartialPaymentBinding3

    /**
     * Scoped to this fragment, so the view model, with its reports and indices, outlives a rebuilt
     * view while the fragment lives.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PartialPaymentViewModel::class.java] }

    /**
     * Replaced on every response that has reports, and set to null when the view model counts
     * none.
     */
    private var adapter: PartialPaymentAdapter? = null

    private fun callGetData() {
        // A null context counts as offline and leads to the retry prompt.
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            // viewLifecycleOwner throws when the fragment has no view, so the collector starts
            // only once a view exists.
            if (view != null) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Collection is cancelled when the view drops below STARTED and restarts when
                    // it reaches STARTED again.
                    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.state.collect { state ->
                            when (state) {
                                is PartialPaymentState.Success -> {
                                    handleResponse(state.data)
                                }
                                is PartialPaymentState.Failure -> {
                                    showFragmentToast(state.message.toString())
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        } else {
            // The lambda calls callGetData again, so a retry repeats the connectivity check.
            AppUtils.showNetworkPrompt(activity) { callGetData() }
        }
    }

    /**
     * A null response leaves the list untouched and only sets loading to true.
     */
    private fun handleResponse(response: PartialPaymentResponse?) {
        if (response == null) {
            viewModel.loading.value = true
            return
        }
        printLog("Success", "----> \n" + Gson().toJson(response))
        viewModel.partialPaymentResponse = response

        // Drops the fragment's adapter reference when the view model counts no reports.
        if (viewModel.getReportCount() == 0) adapter = null

        // If data or its report holder is null, reports keeps whatever the view model already
        // held.
        if (response.data?.getPartialPaymentReport?.report != null)
            // The rows are copied into a new ArrayList that the view model holds.
            viewModel.reports = ArrayList(response.data!!.getPartialPaymentReport!!.report!!) as ArrayList<Report>

        // With no reports, loading stays true, and no adapter or observers are set up.
        if (viewModel.getReportCount() > 0) {
            // Pending and failed payments start expanded
            viewModel.reports.forEach {
                // For example, a row with status "failure" starts with expandBoolean true, while
                // any other status keeps its current value.
                if (it?.status == "initiated" ||
                    it?.status == "failure"
                ) it?.expandBoolean = true
            }
            viewModel.loading.value = false
            // A new adapter is built for each response and reads its rows through the view model.
            adapter = PartialPaymentAdapter(viewModel)
            mBinding.paymentList.adapter = adapter
            // Each Success runs this block again, so earlier observers are removed first and each
            // index change reaches only one observer.
            viewModel.secondaryIndex.removeObservers(viewLifecycleOwner)
            viewModel.primaryIndex.removeObservers(viewLifecycleOwner)
            viewModel.secondaryIndex.observe(viewLifecycleOwner) { position ->
                if (position > -1) {
                    // Flips the row's expanded flag, so an expanded row at position 2 becomes
                    // collapsed, and then only row 2 is redrawn.
                    viewModel.getReportAt(position)?.expandBoolean =
                        !viewModel.getReportAt(position)?.expandBoolean!!
                    adapter?.notifyItemChanged(position)
                    // The reset to -1 is ignored by the guard, so the same position can be sent
                    // again, and a value delivered again does not toggle the row twice.
                    viewModel.secondaryIndex.value = -1
                }
            }
            viewModel.primaryIndex.observe(viewLifecycleOwner) { position ->
                if (position > -1) {
                    // Opens the row's paymentLink through AppUtils.openInChrome.
                    AppUtils.openInChrome(activity, viewModel.getReportAt(position)?.paymentLink)
                    // The same reset as above, so coming back to the screen does not open the link
                    // again.
                    viewModel.primaryIndex.value = -1
                }
            }
        } else
            viewModel.loading.value = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The cast assumes the base class's binding is this layout's PartialPaymentBinding3. Any
        // other type throws ClassCastException.
        mBinding = getDataBinding() as PartialPaymentBinding3
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Exposes the view model to the layout's binding expressions, which update with the view's
        // lifecycle.
        mBinding.viewModel = viewModel
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again each time the screen returns. Results
        // arrive through the state collected in callGetData.
        viewModel.fetchPartialPayment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so the collector is in place before the first fetch.
        callGetData()
        // The continue shopping button leaves this screen the same way the back button does.
        view.findViewById<AppCompatButton>(R.id.btn_continue_shopping)
            ?.setOnClickListener { activity?.onBackPressed() }
    }

    override fun getPageKey(): String = "PartialPaymentListFragment"

    override fun isFullScreen(): Boolean = true
    override fun isFilterPage(): Boolean = false
    override fun isActionBarVisible(): Boolean = false
    override fun hasBackButton(): Boolean = true
    override fun getMenuResId(): Int = 0
    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.PARTIAL_PAYMENT
    override fun hasHomeButton(): Boolean = true

    override fun getTitle(): String = getString(R.string.my_payments)

    override fun getLayoutId(): Int {
        return R.layout.fragment_partial_payment_list
    }
}
