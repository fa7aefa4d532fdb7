/*
 * Shows a filter screen with a list of top-level filters and a second list of options for the
 * chosen filter, both bound to ShayaListingFilterViewModel. Arguments are copied into the view
 * model in onCreate before the product fetch starts. Each products emission rebuilds the filter
 * list and refreshes the option list. The view model then drives the screen through integer codes
 * on loadingState. Two of those codes send "filters" and an optional "search_text" back to the
 * target fragment through a direct onActivityResult call, then pop this fragment off the back
 * stack.
 */
package com.symelix.android.mvvm.shaya.view.fragments.listing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ShayaListingBinding7
import com.symelix.android.mvvm.shaya.view.adapter.listing.filter.FilterAdapter
import com.symelix.android.mvvm.shaya.view.adapter.listing.filter.FilterOptionAdapter
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel

class ShayaFilterFragment : BaseFragment() {

    private var filterRecyclerView: RecyclerView? = null
    private var subFilterRecyclerView: RecyclerView? = null
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ShayaListingFilterViewModel::class.java)
    }
    /**
     * Holds the last dialog returned by showPlainProgressDialog; it is passed back on each show
     * and closed by initFilterAdapter, by an error message or by action 2.
     */
    var loadingDialog: Dialog? = null
        private set

    /**
     * Runs on every products emission and installs a new FilterAdapter each time, so the top list
     * always reflects the filters just loaded.
     */
    private fun initFilterAdapter() {
        viewModel.loadFilters()
        filterRecyclerView!!.adapter = FilterAdapter(viewModel)
        refreshSubFilters()
        AppUtils.dismissDialog(loadingDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the fragment arguments, not saved state, and must run before fetchFilteredProducts
        // so the query and selected keys are already in place for the fetch.
        restoreState(arguments)
        setUseDataBinding(true)
        viewModel.fetchFilteredProducts()
    }

    /**
     * Shows the bottom navigation again on the way out; the !! cast requires a host that is a
     * CLBaseActivity and is still attached.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as CLBaseActivity?)!!.setBottomNavVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as ShayaListingBinding7
        binding.listingViewModel = viewModel
        // Ties bound LiveData to the view lifecycle, so the layout stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        bindViews(view)
        // Opened before the observers are registered, so it is already showing when the first
        // products emission arrives to close it.
        loadingDialog = AppUtils.showPlainProgressDialog(activity, "Loading...", loadingDialog)
        viewModel.getProductsLiveData().observe(viewLifecycleOwner, Observer {
            initFilterAdapter()
            viewModel.updateItemCount()
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            AppUtils.dismissDialog(loadingDialog)
            AppUtils.showShortToast(it, context)
        })
        // Unlike errorMessage, this path leaves the progress dialog open.
        viewModel.errorBody.observe(viewLifecycleOwner, Observer {
            AppUtils.showResponseError(context, it)
        })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer {
            handleAction(it)
        })
    }

    private fun handleAction(action: Int) {
        // Action codes posted by the view model; each one is reset to 0 once handled
        when (action) {
            2 -> {
                AppUtils.dismissDialog(loadingDialog)
                viewModel.loadingState.setValue(0)
            }
            1 -> {
                loadingDialog = AppUtils.showPlainProgressDialog(activity, "Loading...", loadingDialog)
                viewModel.loadingState.setValue(0)
            }
            4 -> {
                onBackPressed()
                viewModel.loadingState.setValue(0)
            }
            7 -> {
                // The previous index must be read before selectSuperFilter changes it, so that both the
                // old and the new row can be redrawn.
                val previousIndex = viewModel.getSelectedFilterIndex()
                // The new top-level index comes from getSelectedSortIndex.
                val selectedIndex = viewModel.getSelectedSortIndex()
                viewModel.selectSuperFilter(selectedIndex)
                // For example, moving from row 0 to row 2 redraws rows 0 and 2, while tapping the
                // current row redraws nothing.
                notifyItemsChanged(previousIndex, selectedIndex)
                refreshSubFilters()
                viewModel.loadingState.setValue(0)
            }
            // Code 6 publishes the selection and returns the sort key, then resets the view model;
            // code 5 applies the filters and returns the joined selected keys.
            6 -> {
                returnAppliedFilters()
                viewModel.loadingState.setValue(0)
            }
            5 -> {
                returnCurrentFilters()
                viewModel.loadingState.setValue(0)
            }
        }
    }

    private fun bindViews(root: View) {
        filterRecyclerView = root.findViewById(R.id.recycler_view)
        subFilterRecyclerView = root.findViewById(R.id.recycler_view_sub)
    }

    override fun hasBackButton(): Boolean {
        return false
    }

    private fun returnCurrentFilters() {
        viewModel.applyFilters()

        val data = Intent()
        data.putExtra("filters", viewModel.joinSelectedKeys())

        // search_text goes back only while the view model still has query params and the original
        // argument is non-blank; without it the listing clears its search query.
        if (AppUtils.isNotBlank(viewModel.getQueryParams())) {
            arguments?.let {
                val queryString = it.getString("search_text")
                if (AppUtils.isNotBlank(queryString)) {
                    data.putExtra("search_text", queryString)
                }
            }
        }

        // Requires setTargetFragment; the listing screen sets request code 1001. The result is
        // handled synchronously, before this fragment pops itself.
        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        onBackPressed()
    }

    private fun returnAppliedFilters() {
        viewModel.publishFilterSelection()
        val data = Intent()
        data.putExtra("filters", viewModel.getSortKey())
        if (AppUtils.isNotBlank(viewModel.getQueryParams())) {
            arguments?.let {
                val queryString = it.getString("search_text")
                if (AppUtils.isNotBlank(queryString)) {
                    data.putExtra("search_text", queryString)
                }
            }
        }

        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
        // The query params and filters are cleared only after the result has been delivered.
        viewModel.clearQueryParams()
        viewModel.resetFilters()
        onBackPressed()
    }

    override fun hasHomeButton(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.shaya_filter_fragment
    }

    fun onBackPressed() {
        // When the fragment is detached the manager is null and nothing is popped.
        val fragmentManager = fragmentManager
        fragmentManager?.popBackStackImmediate()
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val selectedKeys = savedInstanceState.getString("filters")
            val initialFilterText = savedInstanceState.getString("initial_filters")
            val queryString = savedInstanceState.getString("search_text")
            if (AppUtils.isNotBlank(queryString)) {
                viewModel.setQueryParams(queryString)
            }
            // Blank or missing values are skipped. The listing screen passes the same string under
            // "filters" and "initial_filters", so both calls receive the same text.
            if (selectedKeys != null && !TextUtils.isEmpty(selectedKeys)) {
                viewModel.restoreSelectedKeys(selectedKeys)
            }
            if (initialFilterText != null && !TextUtils.isEmpty(initialFilterText)) {
                viewModel.setSortKey(initialFilterText)
            }
        }
    }

    private fun notifyItemsChanged(index1: Int, index2: Int) {
        if (index1 != index2) {
            filterRecyclerView!!.adapter!!.notifyItemChanged(index1)
            filterRecyclerView!!.adapter!!.notifyItemChanged(index2)
        }
    }

    /**
     * The first call with sub-filters present creates the adapter; later calls redraw the existing
     * one. In both branches the whole list is refreshed, and the index is always reset to -1,
     * meaning no single row is pending.
     */
    private fun refreshSubFilters() {
        if (viewModel.getCurrentSubFilters() != null) {
            val subFilterAdapter = subFilterRecyclerView!!.adapter as FilterOptionAdapter?
            if (subFilterAdapter != null) {
                if (viewModel.getSubFilterIndex() != -1) {
                    subFilterAdapter.notifyItemChanged(viewModel.getSubFilterIndex())
                    subFilterAdapter.notifyDataSetChanged()
                } else {
                    subFilterAdapter.notifyDataSetChanged()
                }
            } else {
                subFilterRecyclerView!!.adapter = FilterOptionAdapter(viewModel)
            }
        }
        viewModel.setSubFilterIndex(-1)
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.SHAYA_FILTER_PAGE
    }

    companion object {
        fun newInstance(): ShayaFilterFragment {
            return ShayaFilterFragment()
        }
    }
}
