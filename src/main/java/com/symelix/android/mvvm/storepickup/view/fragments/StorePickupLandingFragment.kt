/*
 * Drives a full-screen store pickup landing page whose list comes from a data-bound adapter that
 * reads from a view model scoped to this fragment. The fetch starts in onCreate, before any view
 * exists. With a network it runs at once behind a progress dialog; without one it waits as a retry
 * block handed to setHandler. Once the view exists, three LiveData observers tied to
 * viewLifecycleOwner take over: widget data attaches the adapter and closes the dialog, an error
 * arms a retry, and page state events open a filtered listing or refresh one group.
 */
package com.symelix.android.mvvm.storepickup.view.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.SimpleItemAnimator
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.StorePickupListBinding
import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpWidgetAdapter
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel
import com.symelix.android.mvvm.util.openListingFragment

class StorePickupLandingFragment : BaseFragment() {

    /**
     * Created lazily on first use; the adapter below receives this same instance, so the fragment
     * and every row read and write shared state.
     */
    private val viewModel: StorePickUpLandingViewModel by lazy {
        ViewModelProviders.of(this).get(StorePickUpLandingViewModel::class.java)
    }
    private val adapter: StorePickUpWidgetAdapter by lazy {
        StorePickUpWidgetAdapter(viewModel = viewModel)
    }

    override fun getPageKey(): String {
        return "StorePickUpLanding"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store_pickup_landing
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.STORE_PICKUP_PAGE
    }

    override fun getTitle(): String {
        return getString(R.string.store_pick_up)
    }

    private var progressDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useDataBinding = true
        val context = context
        // A null context, before the fragment is attached, is treated like no network: the fetch
        // waits in the setHandler block.
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            viewModel.fetchStorePickupLandingWidgets()
            progressDialog = AppUtils.showProgressDialog(activity, "Please wait ...", progressDialog)
        } else {
            setHandler {
                viewModel.fetchStorePickupLandingWidgets()
                progressDialog = AppUtils.showProgressDialog(activity, "Please wait ...", progressDialog)
            }
        }
        // Runs whether the fetch was started or deferred.
        viewModel.showStores()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The emitted value is not read here; rows pull their data from the view model through the
        // adapter.
        viewModel.landingWidgets.observe(viewLifecycleOwner) {
            (binding as StorePickupListBinding).apply {
                adapter = this@StorePickupLandingFragment.adapter
                (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            }
            AppUtils.dismissDialog(progressDialog)
        }
        // This retry refetches without showing the progress dialog again.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            setHandler {
                viewModel.fetchStorePickupLandingWidgets()
            }
            AppUtils.dismissDialog(progressDialog)
        }
        viewModel.pageState.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
    }

    // 1 opens the listing of the selected widget, 2 refreshes the changed group; both reset the state to 0
    private fun handleEvent(event: Int) {
        when (event) {
            1 -> {
                viewModel.getWidgetParams(viewModel.selectedTab)?.let {
                    @Suppress("UNCHECKED_CAST")
                    openFragmentWithFilters(
                        HashMap(it.filterValues { value -> value != null }) as HashMap<String, Any>,
                        viewModel.getWidgetSubtitle(viewModel.selectedTab)
                    )
                }
                // Reset so that a new observer, which receives the last value, does not reopen the
                // listing.
                viewModel.pageState.value = 0
            }
            2 -> {
                adapter.notifyItemChanged(viewModel.groupIndex)
                viewModel.pageState.value = 0
            }
        }
    }

    private fun openFragmentWithFilters(
        selectedFilters: HashMap<String, Any>,
        name: String?
    ) {
        openListingFragment(
            requireActivity().supportFragmentManager,
            R.id.container,
            name,
            selectedFilters,
            null,
            "",
            "all",
            null,
            true
        )
        // Called after the listing transaction is requested, on the view model shared with the
        // adapter.
        viewModel.reloadStores()
    }
}
