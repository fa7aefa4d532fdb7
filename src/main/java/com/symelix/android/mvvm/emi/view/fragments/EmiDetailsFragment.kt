/*
 * Shows the EMI detail rows. onViewCreated puts the parcelable list from the arguments into the
 * view model and hands an EmiAdapter to the layout binding. After that, the view model drives the
 * screen through integer viewState codes: refresh one row, open a listing, check the pincode, or
 * redraw everything. Pincode checks go to the parent EmiLandingFragment, and updatePincode pushes
 * a result back into the list.
 */
package com.symelix.android.mvvm.emi.view.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.EmiRecyclerBinding
import com.symelix.android.mvvm.emi.model.ValidatePincodeEmiOption
import com.symelix.android.mvvm.emi.view.adapters.EmiAdapter
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel
import com.symelix.android.mvvm.util.NavigationUtils
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.symelix.android.performance.PerformanceTracker

class EmiDetailsFragment : BaseFragment() {

    private var adapter: EmiAdapter? = null
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so it is not the
     * parent's instance.
     */
    private val viewModel: EmiViewModel by lazy {
        ViewModelProviders.of(this).get(EmiViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_emi_details
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // This is set before super.onCreateView so that the base class inflates through data
        // binding; dataBinding is later cast to EmiRecyclerBinding.
        setUseDataBinding(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // A missing key reads as false and missing arguments give null. In both cases the toolbar
        // is hidden and no back arrow is set.
        val hasToolbar = arguments?.getBoolean("HasToolbar")
        val hasBackNavigation = arguments?.getBoolean("HasBackNavigation")
        if (hasToolbar == true) {
            (activity as CLBaseActivity).showToolbar()
        } else {
            (activity as CLBaseActivity).hideToolbar()
        }

        if (hasBackNavigation == true)
            (activity as CLBaseActivity).setBackArrow()
        else if (!isActionBarVisible && !isFilterPage) {
            (activity as CLBaseActivity).clearNavigationIcon()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments, detailsLiveData is left unchanged and adapter stays null, so the
        // binding receives a null adapter.
        arguments?.let {

            viewModel.detailsLiveData.value =
                it.getParcelableArrayList("emi_option_details")

            // The default covers a missing key and the elvis operator covers a stored null, so the
            // title is never null.
            adapter = createAdapter(it.getString("emi_option_details_title", "") ?: "")
        }

        val binding = dataBinding as EmiRecyclerBinding
        binding.emiAdapter = adapter

        // LiveData gives its latest value to a new observer, so handled codes go back to 0 to keep
        // them from running again when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner) {
            handleViewModelEvent(it)
        }
    }

    private fun createAdapter(title: String): EmiAdapter {

        // Editing mode and the current type are set only under EmiLandingFragment.
        // applyPincodeOnLanding also casts to that parent.
        if (parentFragment is EmiLandingFragment) {

            viewModel.isEditing = true
            viewModel.currentType = title
        }

        return EmiAdapter(viewModel)
    }

    // View state codes posted by the view model; each handled state is reset to 0
    private fun handleViewModelEvent(state: Int?) {
        when (state) {

            1 -> {
                refreshItem(viewModel.selectedIndex)
                viewModel.viewState.value = 0
            }

            2 -> {
                // When detailMap has no value nothing opens, but the state is still reset.
                viewModel.detailMap.value?.let {
                    showFilterSheet(
                        it as HashMap<String, Any>,
                        viewModel.detailIndexList.value as ArrayList<Int>?
                    )
                }
                viewModel.viewState.value = 0
            }

            3 -> {
                validatePincode()
                viewModel.viewState.value = 0
            }

            4 -> {
                adapter?.notifyDataSetChanged()
                viewModel.viewState.value = 0
            }
        }
    }

    private fun validatePincode() {
        val pincode = viewModel.pincodeField.get()
        when {
            // A blank pincode and an invalid one each only show a toast; a valid one goes to the
            // landing parent.
            pincode.isNullOrEmpty() -> context?.showShortToastWithDefaults("Pincode can't be empty")

            com.symelix.android.Utils.AppUtils.isValidPincode(
                pincode
            ) -> applyPincodeOnLanding(pincode)

            else -> context?.showShortToastWithDefaults("Pincode is not valid")
        }
    }

    /**
     * Only forwards the flag to setRootBackground. A null activity skips the call, while a host
     * that is not a CLBaseActivity makes the cast throw.
     */
    private fun setToolbarVisible(isVisible: Boolean) {

        (activity as CLBaseActivity?)?.setRootBackground(isVisible)
    }

    private fun refreshItem(position: Int) {

        // toggleFooterRow decides whether the row after the selected one is changed or removed;
        // for example, a selected index of 3 notifies row 4.
        if (viewModel.toggleFooterRow(position))
            adapter?.notifyItemChanged(position + 1)
        else
            adapter?.notifyItemRemoved(position + 1)

        (dataBinding as EmiRecyclerBinding).also {
            // The scroll is posted 100 ms later so that it runs after the pending adapter changes.
            it.emiListView.postDelayed({ it.emiListView.scrollToPosition(position) }, 100)
        }
        adapter?.notifyDataSetChanged()
    }

    private fun showFilterSheet(
        filterData: HashMap<String, Any>,
        filterIndexes: java.util.ArrayList<Int>?
    ) {

        PerformanceTracker.startTrace()
        setToolbarVisible(false)
        val bundle = Bundle()
        parentFragment?.let {
            bundle.putInt("fragment_id", it.id)
        }
        Log.d("check", "filter Emi==" + filterIndexes)

        // Opens the listing screen in the activity's R.id.container, with the detail map as filter
        // data and the stored index list.
        NavigationUtils.openListingFragment(
            requireActivity().supportFragmentManager,
            R.id.container,
            "Jewellery",
            filterData,
            filterIndexes,
            "",
            "all",
            null,
            false
        )
    }

    fun updatePincode(pincode: String, emiOption: ValidatePincodeEmiOption) {

        // The eligibility item's index: a page without one is left as it is.
        if (viewModel.findEligibilityIndex() != -1) {

            viewModel.updatePincode(pincode, emiOption)
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The cast throws when the parent is not an EmiLandingFragment, so state 3 only works under
     * that parent.
     */
    private fun applyPincodeOnLanding(pincode: String) {

        (parentFragment as EmiLandingFragment).loadEmiOptionsForPincode(pincode)
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isTitleHidden(): Boolean {

        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.EMI_DETAILS_PAGE
    }
}
