/*
 * Shows the user's barcode scan history and opens a product screen for a tapped entry. On creation
 * it binds ScanHistoryViewModel to the layout and wires the scan button to track an event and go
 * back. Once the view exists, it checks connectivity and collects the view model's eventFlow while
 * the view is at least started. A HistoryResult is stored in the view model, gets a
 * BarcodeHistoryAdapter and starts a selectedIndex observer. A chosen index sends two tracking
 * events, then opens ShayaPdFragment or BaseProductDetailFragment depending on isShayaItem;
 * failures appear as toasts.
 */
package com.symelix.android.mvvm.barcodescanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.BarcodeScannerBinding2
import com.symelix.android.mvvm.barcodescanner.model.GetScanHistoryResponseData
import com.symelix.android.mvvm.barcodescanner.model.Search
import com.symelix.android.mvvm.barcodescanner.view.adapter.BarcodeHistoryAdapter
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.shaya_pd.ShayaPdFragment
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.google.gson.Gson
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ScanHistoryListFragment : BaseFragment() {

    private lateinit var binding2: BarcodeScannerBinding2

    private val viewModel by lazy {
        ViewModelProvider(this)[ScanHistoryViewModel::class.java]
    }

    private var adapter: BarcodeHistoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The cast reads the binding that super.onCreateView just produced, so it only succeeds if
        // fragment_scan_history_list binds to BarcodeScannerBinding2.
        binding2 = dataBinding as BarcodeScannerBinding2
        // Lets LiveData bound in the layout, such as isHistoryEmpty, update the views.
        binding2.lifecycleOwner = this
        binding2.viewModel = viewModel

        viewModel.loadUserProfile()

        // The back event is tracked before leaving, so it is sent on every tap.
        binding2.scanButton.setOnClickListener {
            viewModel.sessionRepository.trackScanHistoryBack(viewModel.getUserInfoMap())
            activity?.onBackPressed()
        }

        return view
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not only the first display.
        viewModel.getBarcodeId()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadScanHistoryData()
    }

    private fun loadScanHistoryData() {
        val context = context
        // With no context or no network, nothing is collected; the prompt's retry callback re-runs
        // this method.
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showNetworkPrompt(activity) { loadScanHistoryData() }
            return
        }
        // viewLifecycleOwner throws when no view exists, so collection starts only while a view is
        // present.
        view?.let {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view stops and restarts from a fresh collect
                // when it starts again.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.eventFlow.collect { event ->
                        when(event){
                            is ScanViewState.HistoryResult -> {
                                handleScanHistoryResponse(event.data)
                            }
                            is ScanViewState.BarcodeId -> {

                            }
                            is ScanViewState.Failure -> {
                                // A null message is shown as the text "null".
                                showFragmentToast(event.message.toString())
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun handleScanHistoryResponse(response: GetScanHistoryResponseData?) {
        // Logs the whole response as JSON.
        com.symelix.android.mvvm.util.LogUtils.printLog("Success", "----> \n${Gson().toJson(response)}")

        viewModel.scanHistoryData = response!!
        // The count is checked before the new list is assigned below.
        if(viewModel.getCount() == 0){
            adapter = null
        }
        // A null or empty searchList leaves scanHistoryList as it was, so the count check below
        // decides the outcome.
        if(!response.searchList.isNullOrEmpty()){
            viewModel.scanHistoryList = response.searchList as ArrayList<Search>
        }
        if(viewModel.getCount() > 0) {
            viewModel.isHistoryEmpty.value = false
            adapter = BarcodeHistoryAdapter(viewModel)
            binding2.resultList.adapter = adapter
            // Any earlier observer is removed before a new one is added for this result.
            viewModel.selectedIndex.removeObservers(viewLifecycleOwner)
            viewModel.selectedIndex.observe(viewLifecycleOwner) { index ->
                if (index > -1) {
                    openScanHistoryItem(index)
                    // LiveData hands its current value to each new observer, so resetting to -1
                    // stops the same entry reopening when a later result re-adds the observer.
                    viewModel.selectedIndex.value = -1
                }
            }
        } else {
            viewModel.isHistoryEmpty.value = true
        }
    }

    private fun openScanHistoryItem(index: Int){
        if(index < 0){
            return
        }
        // The SKU event is tracked first, then the redirect event, each with its own key added to
        // a user info map.
        val params = viewModel.getUserInfoMap()
        params["AP_ScanHistory_SKU"] = "${viewModel.getItemType(index)}"
        viewModel.sessionRepository.trackScanHistorySku(params)

        val params1 = viewModel.getUserInfoMap()
        params1["AP_ScanHistoryPDRedirect"] = "true"
        viewModel.sessionRepository.trackApScanHistoryPdRedirect(params1)

        // Shaya items open by the value from getItemType; other items open by getItemDetail as SKU
        // and getItemStatus as size.
        if (viewModel.isShayaItem(index)){
            openProductPage(viewModel.getItemType(index))
        } else {
            openReviewDetails(viewModel.getItemDetail(index), viewModel.getItemStatus(index))
        }
    }

    private fun openReviewDetails(
        productSku: String?,
        productSize: String?
    ) {
        // A null SKU opens nothing, though both tracking events were already sent.
        if (productSku == null){
            return
        }
        val fragment : Fragment = BaseProductDetailFragment()
        val bundle = Bundle()
        bundle.putString("productSku", productSku)
        bundle.putString("productSize", productSize)
        fragment.arguments = bundle
        // Replaces the fragment in R.id.container, tagged with the class's simple name.
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, fragment, 0, 0, 0, 0, BaseProductDetailFragment::class.java.simpleName)
    }

    private fun openProductPage(productPid: String?) {
        if(productPid == null){
            return
        }
        // Passes "ScanHistory" as the source alongside the product id.
        AppUtils.replaceFragmentWithTransition(activity, R.id.container, ShayaPdFragment.newInstance(productPid, "ScanHistory"), 0, 0, 0, 0, ShayaPdFragment::class.java.simpleName)
    }

    /**
     * This override and those below describe the page to BaseFragment: its layout, title, page key
     * and screen flags.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_history_list
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun getTitle(): String {
        return "Scan History"
    }

    override fun getPageKey(): String {
        return "ScanHistoryFragment"
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun isFilterPage(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Tags analytics for this screen as SCAN_HISTORY.
     */
    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.SCAN_HISTORY
    }
}
